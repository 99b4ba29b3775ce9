/*
 * Pairs an empty model with view callbacks that deliver an album's detail and the success flag of
 * a request to collect it.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.AlbumDetail;

public interface AlbumContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 获取专辑详情
         * */
        void cbGetDetail(AlbumDetail detail);

        /**
         * 收藏专辑
         * */
        void cbReqCollectAlbum(boolean isSucc);
    }
}
