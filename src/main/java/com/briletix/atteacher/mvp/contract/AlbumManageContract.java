package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemScript;

import java.util.List;

/**
 * Contract for managing the user's own albums with paged loading.
 */
public interface AlbumManageContract {

    interface Model extends IModel {}

    /**
     * cbDelAlbum passes back the list index so the view removes the right row after a successful
     * delete.
     */
    interface View extends IView {

        /**
         * 请求我的专辑列表
         *
         * @param isSucc 标示
         * @param hasMore 尾页标示
         * @param adapterList 结果
         * */
        void cbReqListAlbum(boolean isSucc, boolean hasMore, List<ItemScript> adapterList);

        /**
         * 删除专辑
         *
         * @param index 下标
         * @param isSucc 是否请求成功
         * */
        void cbDelAlbum(boolean isSucc, int index);
    }

}
