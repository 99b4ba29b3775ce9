/*
 * Registers four row layouts against item types 1 to 4. The multi-item base adapter uses each
 * MultiItemSea's type to choose which of these layouts a row inflates. The convert method fills no
 * views.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.MultiItemSea;
import com.briletix.faqs.student.R;

import java.util.List;

public class SeaMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemSea, BaseViewHolder> {

    public SeaMultiAdapter(List<MultiItemSea> data) {
        super(data);
        addItemType(1, R.layout.item_sea_text);
        addItemType(2, R.layout.item_sea_pic);
        addItemType(3, R.layout.item_sea_audio);
        addItemType(4, R.layout.item_sea_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemSea item) {

        helper.getItemViewType();

    }


}
