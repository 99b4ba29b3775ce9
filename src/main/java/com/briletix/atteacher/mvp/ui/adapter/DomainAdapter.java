/*
 * Shows each ItemDomain's content in item_domain_del, with a delete icon whose taps go to the
 * adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 添加业务领域适配器
 * <p>
 * ================================================
 */
public class DomainAdapter extends BaseQuickAdapter<ItemDomain, BaseViewHolder> {
    public DomainAdapter() {
        super(R.layout.item_domain_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDomain item) {
        helper.setText(R.id.tvContent, item.getContent());
        //删除
        helper.addOnClickListener(R.id.ivDel);
    }
}
