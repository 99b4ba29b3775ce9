/*
 * Shows one ItemMyStatic per row of item_static as a name and content pair.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMyStatic;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 我的统计
 * ================================================
 */
public class MyStaticAdapter extends BaseQuickAdapter<ItemMyStatic, BaseViewHolder> {
    public MyStaticAdapter() {
        super(R.layout.item_static);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMyStatic item) {
        // Both fields are written on every bind, so a recycled row never keeps an earlier item's
        // text.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvContent, item.getContent());
    }
}
