/*
 * Declares a view that redeclares three IView methods and adds the boolean result of a picture
 * upload. The model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RecordContract {

    interface Model extends IModel {
    }

    interface View extends IView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showMessage(String message);

        void cbUploadPic(boolean result);
    }
}
