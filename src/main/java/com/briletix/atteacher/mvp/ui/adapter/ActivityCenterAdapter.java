/*
 * Binds ItemActivityCenter entries into item_activity_center rows, choosing the tag text, mask and
 * text colours from the item type. Types 1 and 2 show the 待开始 or 进行中 tag, hide the mask and use
 * dark title and grey time colours. Type 3 shows 已结束, reveals the mask and lightens both texts.
 * Any other type sets nothing, so a recycled row keeps its previous look.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemActivityCenter;
import com.briletix.faqs.student.R;

public class ActivityCenterAdapter extends BaseQuickAdapter<ItemActivityCenter, BaseViewHolder> {


    public ActivityCenterAdapter() {
        super(R.layout.item_activity_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemActivityCenter item) {
        TextView tvTitle=(TextView)helper.getView(R.id.tvTitle);
        TextView tvTime=(TextView)helper.getView(R.id.tvTime);
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tvTag,"待开始");
                helper.setGone(R.id.mask,false);
                // These casts assume the list's context is an Activity; any other context throws
                // ClassCastException here.
                tvTitle.setTextColor(((Activity)mContext).getResources().getColor(R.color.color_333333));
                tvTime.setTextColor(((Activity)mContext).getResources().getColor(R.color.color_999999));
                break;
            case 2:
                helper.setText(R.id.tvTag,"进行中");
                helper.setGone(R.id.mask,false);
                tvTitle.setTextColor(((Activity)mContext).getResources().getColor(R.color.color_333333));
                tvTime.setTextColor(((Activity)mContext).getResources().getColor(R.color.color_999999));
                break;
            case 3:
                helper.setText(R.id.tvTag,"已结束");
                helper.setGone(R.id.mask,true);
                tvTitle.setTextColor(((Activity)mContext).getResources().getColor(R.color.color_b5b5b5));
                tvTime.setTextColor(((Activity)mContext).getResources().getColor(R.color.color_d5d5d5));
                break;
        }
    }
}
