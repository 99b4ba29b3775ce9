/*
 * Binds each FindUserFan to the item_find_fan row, showing the avatar in riv_head and the nickname
 * in tv_name. The photo follows a three-way rule. An absolute "http" value loads as given, and a
 * relative path gets the Constants.addPrexUrl prefix. An empty value loads the record_tx drawable,
 * which also serves as placeholder and error image. The constructor is injectable, so Dagger
 * creates it through FindFanAdapter_Factory.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.FindUserFan;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class FindFanAdapter extends BaseQuickAdapter<FindUserFan, BaseViewHolder> {

    @Inject
    public FindFanAdapter() {
        super(R.layout.item_find_fan);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserFan item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);
        String imgUrl = item.getPhoto();
        // Null and "" both take the default-avatar branch, so a path never gets the prefix when it
        // is missing.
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
        // The nickname is passed as-is, and no fallback text is set here.
        helper.setText(R.id.tv_name, item.getNickName());
    }

}
