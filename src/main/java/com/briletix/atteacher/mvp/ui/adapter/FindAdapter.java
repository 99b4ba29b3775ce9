/*
 * Binds each ItemVodList to the item_find row by loading its cover into iv_cover and the author
 * photo into riv_head with Glide, then showing the like count. Values that already begin with
 * "http" load unchanged, and other non-empty values get the server prefix from
 * Constants.addPrexUrl. Taps on riv_head go to the adapter's child-click listener. The no-argument
 * constructor is marked @Inject, so Dagger can build it through FindAdapter_Factory.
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

public class FindAdapter extends BaseQuickAdapter<ItemVodList, BaseViewHolder> {

    @Inject
    public FindAdapter() {
        super(R.layout.item_find);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemVodList item) {
        // A single options object serves both loads: the cover uses the primary colour as
        // placeholder and error image.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.color.colorPrimary);
        options.error(R.color.colorPrimary);
        // An empty or null cover is passed to Glide as is, which shows the error colour.
        String coverUrl = item.getCover();
        // Any string starting with "https" also starts with "http", so the first test alone
        // decides; other non-empty values get the server prefix added by Constants.addPrexUrl.
        if (TextUtils.isEmpty(coverUrl) || coverUrl.startsWith("http") || coverUrl.startsWith("https")) {
            Glide.with(mContext)
                    .load(coverUrl)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            Glide.with(mContext)
                    .load(Constants.addPrexUrl(coverUrl))
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }

        // The cover load has already been issued, so the same options are switched to the avatar
        // drawable before the head image loads.
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);
        String imgUrl = item.getPhoto();
        // An empty photo loads the record_tx drawable directly, so the default avatar appears
        // without a network request.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.riv_head));
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.riv_head));
            }
        } else {
            Glide.with(mContext)
                    .load(R.drawable.record_tx)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.riv_head));
        }
        // Appending an empty string turns the count into text, so it is shown as-is rather than
        // read as a resource id.
        helper.setText(R.id.tv_likes, item.getLikes() + "");
        // Head taps reach the listener set with setOnItemChildClickListener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.riv_head);
    }

}
