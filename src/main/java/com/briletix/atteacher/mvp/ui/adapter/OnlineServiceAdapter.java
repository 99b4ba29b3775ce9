/*
 * Chat list for customer service with four row layouts keyed by item type; only the message rows
 * bind text.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 在线客服
 */
public class OnlineServiceAdapter extends BaseMultiItemQuickAdapter<MultiItemChat, BaseViewHolder> {

    public OnlineServiceAdapter(List<MultiItemChat> data) {
        super(data);

        // The type ids must match each MultiItemChat's item type: 1 and 2 are message bubbles, 3 a
        // title, 4 an evaluation row.
        addItemType(1, R.layout.item_online_service_other);
        addItemType(2, R.layout.item_online_service_me);
        addItemType(3, R.layout.item_online_service_title);
        addItemType(4, R.layout.item_online_service_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemChat item) {
        int itemViewType = helper.getItemViewType();
        // Types 3 and 4 are shown as inflated, with no data bound.
        switch (itemViewType) {
            case 1:
            case 2:
                helper.setText(R.id.tvContent, item.getContent());
                break;
        }
    }
}
