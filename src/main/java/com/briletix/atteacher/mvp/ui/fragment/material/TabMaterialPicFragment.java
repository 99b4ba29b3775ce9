/*
 * Picture tab of the material list, built on TabMaterialFragment: it shows rows with
 * MaterialPicAdapter and reloads from page 1 only when an event reports a picture refresh.
 */
package com.briletix.atteacher.mvp.ui.fragment.material;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventMaterial;
import com.briletix.atteacher.mvp.ui.adapter.MaterialPicAdapter;

public class TabMaterialPicFragment extends TabMaterialFragment {

    /**
     * The tab data stored here gives initData the category to query.
     */
    public static TabMaterialPicFragment create(TabCommon data, int position) {
        return withTab(new TabMaterialPicFragment(), data, position);
    }

    @Override
    protected BaseQuickAdapter<ItemMaterial, BaseViewHolder> createAdapter() {
        return new MaterialPicAdapter();
    }

    @Override
    protected boolean isMyEvent(EventMaterial event) {
        return event.isRefreshPicEvent();
    }
}
