/*
 * PPT tab of the material list. TabMaterialFragment does the loading and paging, while this
 * subclass supplies MaterialPPTAdapter, opens a PPT's detail page when a row is tapped and reloads
 * on PPT refresh events.
 */
package com.briletix.atteacher.mvp.ui.fragment.material;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventMaterial;
import com.briletix.atteacher.mvp.ui.activity.material.PPTDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.MaterialPPTAdapter;

public class TabMaterialPPTFragment extends TabMaterialFragment {

    public static TabMaterialPPTFragment create(TabCommon data, int position) {
        return withTab(new TabMaterialPPTFragment(), data, position);
    }

    @Override
    protected BaseQuickAdapter<ItemMaterial, BaseViewHolder> createAdapter() {
        MaterialPPTAdapter adapter = new MaterialPPTAdapter();
        // 点击一份 PPT 查看其转换后的页面
        adapter.setOnItemClickListener((a, view, position) -> {
            // Quick repeated taps are ignored, so one burst of tapping opens only one detail page.
            if (FastClickUtil.isFastClick()) return;
            // The detail page is chosen by the tapped item's sourceId.
            PPTDetailActivity.goPPTDetailActivity(mContext, adapter.getItem(position).getSourceId());
        });
        return adapter;
    }

    @Override
    protected boolean isMyEvent(EventMaterial event) {
        return event.isRefreshPPTEvent();
    }
}
