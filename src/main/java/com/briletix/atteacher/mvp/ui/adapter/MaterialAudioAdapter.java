/*
 * Binds each audio material item to a row that shows its title and its duration. The duration is
 * an int count of seconds formatted by DateHelper.secToTime, and taps on the more button reach the
 * adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.faqs.student.R;

public class MaterialAudioAdapter extends BaseQuickAdapter<ItemMaterial, BaseViewHolder> {

    public MaterialAudioAdapter() {
        super(R.layout.item_material_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMaterial item) {
        int s = item.getDuration();
        String time = DateHelper.secToTime(s);
        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvEtime, time);
        helper.addOnClickListener(R.id.ivMore);
    }
}
