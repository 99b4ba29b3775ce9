/*
 * Shows each ItemDomain as a tag row whose only bound field is the item's content text in tvName.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.faqs.student.R;

public class SeaSetDomainAdapter extends BaseQuickAdapter<ItemDomain, BaseViewHolder> {


    public SeaSetDomainAdapter() {
        super(R.layout.item_sea_domain_tag);
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemDomain item) {

        helper.setText(R.id.tvName, item.getContent());
    }


}
