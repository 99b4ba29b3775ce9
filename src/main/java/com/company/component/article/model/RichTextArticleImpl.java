package com.company.component.article.model;

/**
 * 表示加载的实体类实现了富文本编辑器的加载
 */
public interface RichTextArticleImpl {
    /**
     * 模块id @RichTextCacheUtils.ARTICLE_MODULE，预留文章模块id
     */
    String getModuleId();

    /**
     * 文章id或者开发分配的唯一随机ID
     */
    String getArticleId();

    /**
     * 文章更新时间，
     */
    long getLastUpdateTime();

    /**
     * 原始id
     */
    String getOriginalId();

}
