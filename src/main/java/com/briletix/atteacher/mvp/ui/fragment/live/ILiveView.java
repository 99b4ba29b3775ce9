/*
 * Callbacks a live-course screen receives: outline data, and a page of courses flagged both as a
 * refresh and as the last page.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import com.briletix.atteacher.mvp.model.entity.ItemLiveOutline;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;

import java.util.List;

public interface ILiveView {
    void cbGetLiveOutline(boolean isRefresh, List<ItemLiveOutline> beans);

    void cbList(boolean isRefresh,boolean isEnd, List<ItemMyCourse> beans);
}
