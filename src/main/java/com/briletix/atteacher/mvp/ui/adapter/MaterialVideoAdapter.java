/*
 * Binds each video material item to a row with its cover image, title and duration. The duration
 * is an int count of seconds converted by DateHelper.secToTime, and only the more button is
 * registered for child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.faqs.student.R;

public class MaterialVideoAdapter extends BaseQuickAdapter<ItemMaterial, BaseViewHolder> {

    public MaterialVideoAdapter() {
        super(R.layout.item_material_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMaterial item) {
        // Loads the cover field rather than the URL field, and passes the default cover drawable
        // as the placeholder.
        MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultcoverrec, (ImageView) helper.getView(R.id.rivPic));
        int s = item.getDuration();
        String time = DateHelper.secToTime(s);
        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvTime, time);
        helper.addOnClickListener(R.id.ivMore);
    }
}
