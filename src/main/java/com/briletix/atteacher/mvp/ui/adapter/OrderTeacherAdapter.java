/*
 * Row adapter for Demo items; the caller supplies both the row layout and the initial list through
 * the constructor.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.Demo;

import java.util.List;

public class OrderTeacherAdapter extends BaseQuickAdapter<Demo, BaseViewHolder> {

    public OrderTeacherAdapter(int layoutResId, List<Demo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Demo item) {

    }
}
