/*
 * Holds one rich-text detail: top-level identifiers and counters, an author with a certification
 * block, and two bodies of the same shape, article and info. Only article and errMessage have
 * setters, so the caller can move info into article and attach an error text after the object is
 * filled. getAlbumData reaches through article to its album.
 */
package com.company.component.article.model;

/**
 * 富文本（文章、公告、活动、反馈）详情，由 getArticleDetail / getNoticeDetail / getActivity /
 * getFeedback 返回；活动和反馈的正文在 info 中，显示前复制到 article。
 */
public class RichTextDescribeData {

    private String articleId;
    private AuthorBean author;
    private ArticleBean article;
    /**
     * getArticle and getAlbumData never read this field, so its content is shown only after it is
     * placed in article through setArticle.
     */
    private ArticleBean info;
    private int avatarTag;
    private int watchCount;
    private String originalTag;
    private String categoryName;
    private String categoryCode;
    /**
     * Set through setErrMessage so that a failure text travels on the same object as the content.
     */
    private String errMessage;

    public String getArticleId() {
        return articleId;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public ArticleBean getInfo() {
        return info;
    }

    public int getAvatarTag() {
        return avatarTag;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public String getOriginalTag() {
        return originalTag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    /** 文章所属专辑，正文缺失时为 null */
    public ArticleBean.AlbumBean getAlbumData() {
        return article == null ? null : article.getAlbum();
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * The author block. focus appears both here and in CertifyBean, and each is read through its
     * own getter.
     */
    public static class AuthorBean {
        private String nickName;
        private String photo;
        private int focus;
        private CertifyBean certify;

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getFocus() {
            return focus;
        }

        public CertifyBean getCertify() {
            return certify;
        }

        public static class CertifyBean {
            private int focus;
            private int stuId;

            public int getFocus() {
                return focus;
            }

            public int getStuId() {
                return stuId;
            }
        }
    }

    /**
     * The shape used for both article and info. liked and likes, like collect and collected, are
     * separate int fields with separate getters, so callers must read the one they mean.
     */
    public static class ArticleBean {
        private String title;
        private String content;
        private String publishTime;
        private int share;
        private int comment;
        private int liked;
        private int likes;
        private int collect;
        private int collected;
        private AlbumBean album;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getShare() {
            return share;
        }

        public int getComment() {
            return comment;
        }

        public int getLiked() {
            return liked;
        }

        public int getLikes() {
            return likes;
        }

        public int getCollect() {
            return collect;
        }

        public int getCollected() {
            return collected;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        /**
         * An album reference, an id and a title, reached through getAlbumData.
         */
        public static class AlbumBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
