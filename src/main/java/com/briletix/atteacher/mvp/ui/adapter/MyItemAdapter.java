/*
 * Binds one ItemMy per row of item_my: Glide loads the value of getPid into iv_item, and tv_tip
 * shows the name.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMy;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class MyItemAdapter extends BaseQuickAdapter<ItemMy,BaseViewHolder>{
    @Inject
    public MyItemAdapter() {
        super(R.layout.item_my);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMy item) {
        Glide.with(mContext)
                .load(item.getPid())
                .into((ImageView) helper.getView(R.id.iv_item));
        helper.setText(R.id.tv_tip,item.getName());

    }
}
