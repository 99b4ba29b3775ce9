/*
 * Binds a course row: a cover image loaded through Glide with defaultcoverrec as placeholder and
 * error, plus the title, summary and teacher name. Cover paths starting with "http" load as given,
 * and other paths go through Constants.addPrexUrl first.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeaCourse;
import com.briletix.faqs.student.R;

/**
 * 课程适配器
 *
 */
public class TeaCourseAdapter extends BaseQuickAdapter<ResTeaCourse, BaseViewHolder> {

    public TeaCourseAdapter() {
        super(R.layout.item_tea_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResTeaCourse item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.defaultcoverrec);
        options.error(R.drawable.defaultcoverrec);

        String imgUrl = item.getPic();
        // An empty cover starts no request and clears nothing, so the image view keeps whatever it
        // last displayed.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(options)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            }
        }
        helper.setText(R.id.tv_knowledge, item.getTitle());
        helper.setText(R.id.tv_content, item.getSummary());
        String name = item.getTeacherName();
        // Set only when non-empty, so otherwise a recycled row keeps its previous name text.
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_name, name);
        }
        // The summary fills both tv_content and tv_remark.
        helper.setText(R.id.tv_remark, item.getSummary());
    }
}
