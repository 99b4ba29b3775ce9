/*
 * The host app implements these callbacks. The share and navigation calls pass the list position
 * and the item, while the change calls pass an id and the new state.
 */
package com.company.business.video.api.view;

import com.company.business.video.api.VideoSourceData;

/**
 * 视频模块交给宿主处理的操作：分享、进入作者主页、专辑，以及点赞、收藏、关注、删除的变化
 */
public interface OnVideoListener {
    void onVideoShare(int position, VideoSourceData data);

    void gotoPersonPage(int position, VideoSourceData data);

    void gotoAlbum(int position, VideoSourceData data);

    void onVideoLikeChanged(String videoLocalId, boolean isLiked);

    void onVideoCollectChanged(String id, boolean isCollected);

    void onVideoFollowChanged(String stuId, boolean isFollow);

    void onVideoDel(VideoSourceData item);
}
