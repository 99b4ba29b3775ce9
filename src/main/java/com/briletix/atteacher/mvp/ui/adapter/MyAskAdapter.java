/*
 * Binds a question row whose status badge and coin area depend on the item type. The more button
 * is registered for child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMyAsk;
import com.briletix.faqs.student.R;

public class MyAskAdapter extends BaseQuickAdapter<ItemMyAsk, BaseViewHolder> {
    public MyAskAdapter() {
        super(R.layout.item_my_ask);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMyAsk item) {
        // Only item type 1 gets the red unresolved badge with the coin area shown. Every other
        // value is treated as resolved, with a green badge and the coin area hidden.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tvState, "未解决")
                    .setBackgroundRes(R.id.tvState, R.drawable.shape_round_btn_red_r_8)
                    .setGone(R.id.llCoin, true);
        } else {
            helper.setText(R.id.tvState, "已解决")
                    .setBackgroundRes(R.id.tvState, R.drawable.shape_round_btn_green)
                    .setGone(R.id.llCoin, false);
        }
        helper.addOnClickListener(R.id.ivMore);
    }
}
