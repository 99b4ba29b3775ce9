/*
 * Fills each item_mark_rank row with the item's rank, nickname, points and photo, and loads the
 * photo through Glide.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.ItemRank;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

/**
 * Rows of the evaluation ranking: rank, head picture, name and score.
 */
public class RankListAdapter extends BaseQuickAdapter<ItemRank, BaseViewHolder> {

    @Inject
    public RankListAdapter() {
        super(R.layout.item_mark_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRank item) {
        // Joining with "" passes the value as text to setText, so rank 3 shows "3".
        helper.setText(R.id.tv_rank, "" + item.getRank());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_score, "" + item.getPoint());

        String imgUrl = item.getPhoto();
        if (!TextUtils.isEmpty(imgUrl)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_default_image);
            options.error(R.drawable.ic_default_image);
            ImageView iv = helper.getView(R.id.iv_head);
            // Paths without an "http" prefix are made absolute by Constants.addPrexUrl. Addresses
            // starting with "https" also begin with "http" and pass unchanged.
            if (!imgUrl.startsWith("http")) {
                imgUrl = Constants.addPrexUrl(imgUrl);
            }
            Glide.with(mContext).load(imgUrl).apply(options).into(iv);
        } else {
            // With no photo, clearing Glide's request on this recycled view stops an earlier row's
            // load from landing here. Removing the drawable keeps an old head from showing.
            ImageView iv = helper.getView(R.id.iv_head);
            Glide.with(mContext).clear(iv);
            iv.setImageDrawable(null);
        }
    }
}
