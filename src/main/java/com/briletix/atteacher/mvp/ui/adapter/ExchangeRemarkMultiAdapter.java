/*
 * Multi-type remark list: items of type 1 inflate item_exchange_remark and items of type 2 inflate
 * item_exchange_remark_reply.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemRemark;
import com.briletix.faqs.student.R;

import java.util.List;

public class ExchangeRemarkMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemRemark, BaseViewHolder> {

    /**
     * The numbers registered here must match the item type each MultiItemRemark reports.
     */
    public ExchangeRemarkMultiAdapter(List<MultiItemRemark> data) {
        super(data);
        addItemType(1, R.layout.item_exchange_remark);
        addItemType(2, R.layout.item_exchange_remark_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemRemark item) {
        if (helper.getItemViewType() == 2) {
            // Reply rows get fixed text rather than the item's data. The span from index 2 up to 9
            // (exclusive) colors "@user1：", from the @ through the full-width colon, in
            // color_3064a7.
            SpannableStringBuilder span = new SpannableStringBuilder("回复@user1：你们都是在哪里评星的呀？怎么找不到");
            span.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(mContext, R.color.color_3064a7)), 2, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvRemarkContent, span);
        }
        // Rows of both types register ivMore for child clicks.
        helper.addOnClickListener(R.id.ivMore);
    }
}
