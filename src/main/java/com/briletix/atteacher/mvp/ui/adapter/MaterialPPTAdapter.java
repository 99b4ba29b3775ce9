/*
 * Binds each PPT material item to a row that shows only its title. The more button is registered
 * so its taps arrive through the adapter's child-click listener, separate from the row click.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.faqs.student.R;

public class MaterialPPTAdapter extends BaseQuickAdapter<ItemMaterial, BaseViewHolder> {
    public MaterialPPTAdapter() {
        super(R.layout.item_material_ppt);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMaterial item) {
        helper.setText(R.id.tvName, item.getTitle());
        helper.addOnClickListener(R.id.ivMore);
    }
}
