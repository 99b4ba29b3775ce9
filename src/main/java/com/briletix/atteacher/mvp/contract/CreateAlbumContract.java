/*
 * The view callback returns the save result flag together with the saved album item. The model is
 * empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemAlbum;

public interface CreateAlbumContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 提交存储专辑
         * */
        void cbSubmitSaveAlbum(boolean isSucc, ItemAlbum itemAlbum);
    }
}
