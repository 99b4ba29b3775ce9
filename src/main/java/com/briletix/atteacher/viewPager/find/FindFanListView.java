/*
 * Receives each fan-list result; failures arrive with isSuccess false and null data, and isRefresh
 * echoes the request.
 */
package com.briletix.atteacher.viewPager.find;

import com.briletix.atteacher.mvp.model.entity.FindUserFan;
import com.briletix.atteacher.viewPager.base.AllenBaseView;

import java.util.List;

public interface FindFanListView extends AllenBaseView {

    void callBackRequest(boolean isSuccess, boolean isRefresh, List<FindUserFan> data);

}
