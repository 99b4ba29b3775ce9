/*
 * Video tab of the material list: TabMaterialFragment handles the requests and view states, and
 * this subclass contributes MaterialVideoAdapter and reacts only to video refresh events.
 */
package com.briletix.atteacher.mvp.ui.fragment.material;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventMaterial;
import com.briletix.atteacher.mvp.ui.adapter.MaterialVideoAdapter;

public class TabMaterialVideoFragment extends TabMaterialFragment {

    public static TabMaterialVideoFragment create(TabCommon data, int position) {
        return withTab(new TabMaterialVideoFragment(), data, position);
    }

    @Override
    protected BaseQuickAdapter<ItemMaterial, BaseViewHolder> createAdapter() {
        return new MaterialVideoAdapter();
    }

    /**
     * Events of the other kinds return false here, so a picture or audio refresh does not reload
     * this tab.
     */
    @Override
    protected boolean isMyEvent(EventMaterial event) {
        return event.isRefreshVideoEvent();
    }
}
