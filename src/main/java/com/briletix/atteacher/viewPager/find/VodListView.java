/*
 * Receives each video-list result; a failed request delivers isSuccess false with null data and
 * the original isRefresh flag.
 */
package com.briletix.atteacher.viewPager.find;

import com.briletix.atteacher.mvp.model.entity.ItemVodList;
import com.briletix.atteacher.viewPager.base.AllenBaseView;

import java.util.List;

public interface VodListView extends AllenBaseView {

    void callBackRequest(boolean isSuccess, boolean isRefresh, List<ItemVodList> data);
}
