/*
 * Binds ItemBlack entries into item_black rows, loading the avatar with record_tx as its default
 * image and setting the nickname. The ivDel icon is registered as a clickable child, and handling
 * its tap is left to the adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemBlack;
import com.briletix.faqs.student.R;

public class BlackAdapter extends BaseQuickAdapter<ItemBlack, BaseViewHolder> {

    public BlackAdapter() {
        super(R.layout.item_black);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBlack item) {
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivHead));
        helper.setText(R.id.tvName, item.getNickName());
        helper.addOnClickListener(R.id.ivDel);
    }
}
