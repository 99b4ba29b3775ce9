/*
 * Lists domain entries in the item_one_to_one_set_type layout, showing each entry's content with a
 * delete icon reported through the child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.faqs.student.R;

/**
 * 一对一 添加类型
 */
public class OneToOneSetTypeAdapter extends BaseQuickAdapter<ItemDomain, BaseViewHolder> {

    public OneToOneSetTypeAdapter() {
        super(R.layout.item_one_to_one_set_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDomain item) {
        helper.setText(R.id.tvName, item.getContent());
        // Tapping ivDel lets the screen remove the entry at this row's position.
        helper.addOnClickListener(R.id.ivDel);
    }
}
