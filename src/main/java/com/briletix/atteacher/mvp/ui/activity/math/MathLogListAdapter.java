/*
 * Binds each record-list row to its creation time and photo thumbnail. The photo is loaded with
 * Glide using a default placeholder and error image.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.api.param.res.RecordLogRes;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class MathLogListAdapter extends BaseQuickAdapter<RecordLogRes.ListBean, BaseViewHolder> {

    @Inject
    public MathLogListAdapter() {
        super(R.layout.item_math_record_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordLogRes.ListBean item) {
        helper.setText(R.id.tv_time, item.getCreateTime());

        String imgUrl = item.getImg();
        // With an empty address no load is made, and the view shows the default image.
        if (!TextUtils.isEmpty(imgUrl)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_default_image);
            options.error(R.drawable.ic_default_image);

            RoundedImageView iv = helper.getView(R.id.iv_pic);
            // "http" also covers "https". Any other value is treated as a relative path and
            // prefixed by Constants.addPrexUrl before loading.
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext).load(imgUrl).apply(options).into(iv);
            }else{
                imgUrl=Constants.addPrexUrl(imgUrl);
                Glide.with(mContext).load(imgUrl).apply(options).into(iv);
            }
        } else {
            RoundedImageView iv = helper.getView(R.id.iv_pic);
            // Clearing cancels any Glide load still pending for this recycled view, so an earlier
            // row's image cannot arrive after the default image is set.
            Glide.with(mContext).clear(iv);
            iv.setImageResource(R.drawable.ic_default_image);
        }

    }
}
