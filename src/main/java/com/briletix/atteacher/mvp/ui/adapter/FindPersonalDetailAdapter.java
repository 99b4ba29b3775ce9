/*
 * Binds each ItemVodList to an item_find_personal_video cell, and only the cover image in iv_cover
 * is set. Absolute "http" URLs load directly, and relative paths get the server prefix from
 * Constants.addPrexUrl. Empty covers load ic_default_image, which is also the placeholder and
 * error image. No text or click listeners are bound here. The @Inject constructor lets Dagger
 * supply it through FindPersonalDetailAdapter_Factory.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.ItemVodList;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class FindPersonalDetailAdapter extends BaseQuickAdapter<ItemVodList, BaseViewHolder> {

    @Inject
    public FindPersonalDetailAdapter() {
        super(R.layout.item_find_personal_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemVodList item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default_image);
        options.error(R.drawable.ic_default_image);
        String imgUrl = item.getCover();
        // A missing cover skips both URL branches, so addPrexUrl is never called with an empty
        // path.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_cover));
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_cover));
            }
        } else {
            // The default image is loaded through Glide rather than set on the view directly, so
            // this request replaces any cover load still pending on the recycled view.
            Glide.with(mContext)
                    .load(R.drawable.ic_default_image)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }

    }

}
