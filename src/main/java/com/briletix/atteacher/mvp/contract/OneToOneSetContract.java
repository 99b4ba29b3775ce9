/*
 * A holder class with an empty presenter and a view that shows loading with a message, receives
 * ReqOneInfo and closes itself.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOneInfo;

public class OneToOneSetContract {

    public interface presenter {
    }

    public interface view extends IView {

        void showLoading(String msg);

        void cbGetInfo(ReqOneInfo info);

        @Override
        void killMyself();
    }
}
