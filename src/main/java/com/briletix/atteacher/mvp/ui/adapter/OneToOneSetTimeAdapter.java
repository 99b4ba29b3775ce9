/*
 * Lists time slots in the item_one_to_one_set_time layout, showing the time range and weekdays,
 * with a delete icon whose taps reach the adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemTimeGap;
import com.briletix.faqs.student.R;

/**
 * 一对一 添加时间
 */
public class OneToOneSetTimeAdapter extends BaseQuickAdapter<ItemTimeGap, BaseViewHolder> {

    public OneToOneSetTimeAdapter() {
        super(R.layout.item_one_to_one_set_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTimeGap item) {
        // Tapping ivDel lets the screen remove the slot at this row's position.
        helper.addOnClickListener(R.id.ivDel);
        helper.setText(R.id.tvTimeGap, item.getTimeString());
        helper.setText(R.id.tvWeekString, item.getWeekString());
    }
}
