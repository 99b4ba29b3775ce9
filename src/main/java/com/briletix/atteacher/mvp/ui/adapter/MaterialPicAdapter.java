/*
 * Binds each picture material item to a row with its loaded image and title. The picture and the
 * more button are both registered as clickable child views.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.faqs.student.R;

public class MaterialPicAdapter extends BaseQuickAdapter<ItemMaterial, BaseViewHolder> {

    public MaterialPicAdapter() {
        super(R.layout.item_material_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMaterial item) {
        // The item's URL, not a cover field, is loaded into the rounded picture view, with the
        // default cover drawable passed as the placeholder argument.
        MyUtils.loadImg(mContext, item.getUrl(), R.drawable.defaultcoverrec, (ImageView) helper.getView(R.id.rivPic));
        TextView name = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getTitle());
        helper.addOnClickListener(R.id.ivMore);
        // Registering the picture and the more button separately lets the child-click listener
        // tell a preview tap from a menu tap by view id.
        helper.addOnClickListener(R.id.rivPic);
    }
}
