/*
 * Holds one comment for the comment list, with preview slots for up to two replies, and can be
 * passed between Android components as a Parcelable. getItemType picks the list layout from which
 * reply slots are filled. insertCommentReply and clearReply change those slots. setLiked and
 * setTop turn booleans into the 0/1 int flags stored for liked and top. writeToParcel and the
 * Parcel constructor must write and read the fields in the same order.
 */
package com.company.component.comment.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 评论数据实体，ItemEntity 用 MultiItemEntity 接口实现多布局
 */
public class CommentIReplyData implements Parcelable, MultiItemEntity {

    /**
     * Layout types returned by getItemType for the multi-layout adapter.
     */
    public static final int COMMENT_NONE_REPLY = 1;
    public static final int COMMENT_FIRST_REPLY = 2;
    public static final int COMMENT_MULTI_REPLY = 3;

    @Override
    public int getItemType() {
        // The second slot is checked first, so a reply there means the multi-reply layout;
        // example: firstUserId 5 and secondUserId 0 gives COMMENT_FIRST_REPLY. A user id of 0 or
        // less counts as an empty slot.
        if(secondUserId > 0) return COMMENT_MULTI_REPLY;
        if(firstUserId > 0) return COMMENT_FIRST_REPLY;
        return COMMENT_NONE_REPLY;
    }

    private int moduleId; //评论子模块类型
    private int relateId; //评论外部关联id
    private int id; //评论id

    private int originalId; //内容作者id
    private int parentId; //回复评论id
    private String informedName; //回复评论"用户"名称
    private String createTime; //评论时间
    private String comment; //评论文本
    private int commentNum; //评论数
    private int likes; //点赞数
    /**
     * Only the value 1 reads as true in isTop and isLiked; the setters store 1 or 0.
     */
    private int top; //是否是置顶消息
    private int liked; //是否点赞过
    private int stuId; //评论用户id
    private String nickName; //评论用户名
    private String photo; //评论用户头像

    /**
     * First reply preview slot; firstUserId 0 marks it empty for insertCommentReply, and
     * clearReply resets it to that.
     */
    private int firstUserId;
    private String firstName;
    private String firstComment;
    private String firstTime;

    /**
     * Second reply preview slot, following the same empty rule.
     */
    private int secondUserId;
    private String secondName;
    private String secondComment;
    private String secondTime;

    public CommentIReplyData() {}

    public int getModuleId() {
        return moduleId;
    }

    public int getId() {
        return id;
    }

    public String getInformedName() {
        return informedName;
    }

    public String getComment() {
        return comment;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Returned as text; for example, likes 12 gives "12".
     */
    public String getLikes() { return String.valueOf(likes); }

    public boolean isTop() {
        return top == 1;
    }

    public void setTop(boolean top) {
        this.top = top ? 1 : 0;
    }

    public int getOriginalId() {
        return originalId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getRelateId() {
        return relateId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        // A missing value or one starting with "http" is returned as it is; any other value gets
        // the resource domain prepended.
        if (photo == null || photo.startsWith("http")) {
            return photo;
        }
        // 相对路径时拼接资源域名
        return "https://cdn.example" + photo;
    }

    public int getFirstUserId() {
        return firstUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstComment() {
        return firstComment;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public int getSecondUserId() {
        return secondUserId;
    }

    public String getSecondComment() {
        return secondComment;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getSecondTime() {
        return secondTime;
    }

    public boolean isFocus() {
        return false;
    }

    public void setFocus(boolean isFocus) { };

    public boolean isLiked() {
        return liked == 1;
    }

    public void setLiked(boolean isLiked) {
        this.liked = isLiked ? 1 : 0;
        // Each call moves likes by one in the given direction without checking the previous liked
        // flag; example: likes 4 and setLiked(true) gives 5.
        likes += (isLiked ? 1 : -1);
    }

    public boolean insertCommentReply(CommentIReplyData reply) {
        // Fills the first empty slot. When both slots are full, the first slot's reply moves to
        // the second, the old second is dropped and the new reply takes the first. Example:
        // inserting A, B, C gives first A; then first A, second B; then first C, second A.
        // commentNum rises by one each time and the result is always true.
        if(firstUserId == 0){
            firstUserId = reply.getStuId();
            firstName = reply.getNickName();
            firstComment = reply.getComment();
            firstTime = reply.getCreateTime();
            commentNum++;
            return true;
        }
        if(secondUserId == 0){
            secondUserId = reply.getStuId();
            secondName = reply.getNickName();
            secondComment = reply.getComment();
            secondTime = reply.getCreateTime();
            commentNum++;
            return true;
        }

        // Both slots are taken here, so first is copied into second before first is overwritten.
        secondUserId = firstUserId;
        secondName = firstName;
        secondComment = firstComment;
        secondTime = firstTime;

        firstUserId = reply.getStuId();
        firstName = reply.getNickName();
        firstComment = reply.getComment();
        firstTime = reply.getCreateTime();

        commentNum++;
        return true;
    }

    public void clearReply() {
        // Ids go back to 0 so getItemType reports no reply; strings become empty, and commentNum
        // is left as it was.
        firstUserId = 0;
        firstComment = "";
        firstName = "";
        firstTime = "";

        secondUserId = 0;
        secondComment = "";
        secondName = "";
        secondTime = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; note that top is written
        // before likes, and firstComment before firstName.
        dest.writeInt(this.moduleId);
        dest.writeInt(this.relateId);
        dest.writeInt(this.id);
        dest.writeInt(this.originalId);
        dest.writeInt(this.parentId);
        dest.writeString(this.informedName);
        dest.writeString(this.createTime);
        dest.writeString(this.comment);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.top);
        dest.writeInt(this.likes);
        dest.writeInt(this.liked);
        dest.writeInt(this.stuId);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeInt(this.firstUserId);
        dest.writeString(this.firstComment);
        dest.writeString(this.firstName);
        dest.writeString(this.firstTime);
        dest.writeInt(this.secondUserId);
        dest.writeString(this.secondComment);
        dest.writeString(this.secondName);
        dest.writeString(this.secondTime);
    }

    protected CommentIReplyData(Parcel in) {
        // Reads in the same order writeToParcel writes; changing one without the other shifts
        // every later field.
        this.moduleId = in.readInt();
        this.relateId = in.readInt();
        this.id = in.readInt();
        this.originalId = in.readInt();
        this.parentId = in.readInt();
        this.informedName = in.readString();
        this.createTime = in.readString();
        this.comment = in.readString();
        this.commentNum = in.readInt();
        this.top = in.readInt();
        this.likes = in.readInt();
        this.liked = in.readInt();
        this.stuId = in.readInt();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.firstUserId = in.readInt();
        this.firstComment = in.readString();
        this.firstName = in.readString();
        this.firstTime = in.readString();
        this.secondUserId = in.readInt();
        this.secondComment = in.readString();
        this.secondName = in.readString();
        this.secondTime = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<CommentIReplyData> CREATOR = new Parcelable.Creator<CommentIReplyData>() {
        @Override
        public CommentIReplyData createFromParcel(Parcel source) {
            return new CommentIReplyData(source);
        }

        @Override
        public CommentIReplyData[] newArray(int size) {
            return new CommentIReplyData[size];
        }
    };
}
