/*
 * Binds one student question per list row: the question image, subject and id, creation date,
 * question or teacher reply text, solve-state badge, teacher avatar and name, and an
 * appointed-teacher marker. Images whose path starts with "http" load directly through Glide.
 * Other paths are first passed through Constants.addPrexUrl. An empty image value clears the view,
 * so a recycled row never shows another question's picture.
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
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.faqs.student.R;

/**
 * 学生问题适配器
 *
 */
public class StuQuestionAdapter extends BaseQuickAdapter<StuQuestionListItem, BaseViewHolder> {

    public StuQuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuQuestionListItem item) {
        // Placeholder and error both use ic_default_image, so the row shows it while loading and
        // after a failed load.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default_image);
        options.error(R.drawable.ic_default_image);

        String imgUrl = item.getImg();
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageView iv = helper.getView(R.id.iv_pic);
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                // PREFER_RGB_565 asks Glide to decode with two bytes per pixel instead of four,
                // lowering memory use for list thumbnails.
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(options)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(iv);
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(iv);
            }
        } else {
            // Clearing cancels any pending load into this recycled view before the default image
            // is set, so a late result for an earlier row cannot replace it.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_pic));
            helper.setImageResource(R.id.iv_pic, R.drawable.ic_default_image);
        }
        helper.setText(R.id.tv_knowledge, item.getSubjectName() + " " + item.getId());
        String createTime = item.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // Keeps only the first ten characters; a non-empty time shorter than that throws
            // StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_time, createTime.substring(0, 10));
        }
        helper.setText(R.id.tv_content, item.getQuestion());

        int teaState = item.getIsSolveInt();
        // The map value is unboxed to a drawable id, so the state must be a key in
        // stuQuesStateColorMap, or unboxing null throws NullPointerException.
        helper.setBackgroundRes(R.id.btn_status, TabData.stuQuesStateColorMap.get(teaState));
        String status = item.getIsSolve();
        if (!TextUtils.isEmpty(status)) {
            helper.setText(R.id.btn_status, status);
        }

        //教师信息
        String teaImg = item.getTeaPhoto();
        if (!TextUtils.isEmpty(teaImg)) {
            if (teaImg.startsWith("http") || teaImg.startsWith("https")) {
                Glide.with(mContext)
                        .load(teaImg)
                        .into((ImageView) helper.getView(R.id.riv_head));
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(teaImg))
                        .into((ImageView) helper.getView(R.id.riv_head));
            }
        } else {
            // Without an avatar the image is cleared and left empty, unlike the question image,
            // which falls back to the default drawable.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.riv_head));
        }

        String name = item.getTeaName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_name, name + "点评");
        } else {
            helper.setText(R.id.tv_name, "");
        }

        String teaMsg = item.getTeaMsg();
        if (!TextUtils.isEmpty(teaMsg)) {
            // A non-empty teacher message replaces the question text set on tv_content above, so
            // the row shows the reply when one exists.
            helper.setText(R.id.tv_content, teaMsg);
        }

        // Only a positive appointed-teacher id makes tv_appoint visible; otherwise it is hidden.
        helper.setGone(R.id.tv_appoint, item.getAppointTeaId() > 0);
    }
}
