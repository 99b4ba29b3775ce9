/*
 * The view receives one callback per address list load, with has-more and success flags and the
 * items. The model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;

import java.util.List;

public interface MyAddressContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 列表获取
         * */
        void getListCB(boolean hasMore, boolean isSucc, List<ItemMyAddr> adapterList);
    }
}
