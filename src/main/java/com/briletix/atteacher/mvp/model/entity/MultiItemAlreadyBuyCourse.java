/*
 * Purchased-course row for a BaseRecyclerViewAdapterHelper multi-type list. getItemType returns
 * moduleId, so the module number both describes the item and selects its row layout. All fields
 * are read-only and can be set only by reflection.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemAlreadyBuyCourse as the server sends it.
 */
public class MultiItemAlreadyBuyCourse implements MultiItemEntity {
    /**
     * relateId, id and stuId are separate ints, and the class does not link them.
     */
    private int relateId;
    private int agoraRoomId;
    private String title;
    private int stuId;
    private int moduleId;
    private int id;
    private String nickName;
    private String photo;
    private String summary;
    private String createTime;
    private String cover;
    /**
     * price is kept as text, so nothing is rounded here. Callers parse it if they need arithmetic.
     */
    private String price;
    private int status;

    public int getRelateId() {
        return relateId;
    }

    public int getAgoraRoomId() {
        return agoraRoomId;
    }

    public String getTitle() {
        return title;
    }

    public int getStuId() {
        return stuId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getItemType() {
        // Items with the same moduleId share one view type. A missing moduleId key yields 0, so
        // all such items share type 0.
        return moduleId;
    }
}
