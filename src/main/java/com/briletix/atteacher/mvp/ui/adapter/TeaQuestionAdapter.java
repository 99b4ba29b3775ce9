/*
 * Binds a question as seen from the teacher's side into the same item_question layout the student
 * list uses: question image, subject and id, date, text, solve-state badge, and the asking
 * student's avatar and name. The status and reject buttons are registered as child click targets.
 * Taps on them reach the adapter's item-child click listener rather than the row click.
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
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.faqs.student.R;

/**
 * 老师问题的适配器
 *
 */
public class TeaQuestionAdapter extends BaseQuickAdapter<TeaQuestionListItem, BaseViewHolder> {

    public TeaQuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaQuestionListItem item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default_image);
        options.error(R.drawable.ic_default_image);

        String imgUrl = item.getImg();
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
        } else {
            // Clearing cancels a pending load into the recycled view. No default image is set
            // afterwards, so the view is left empty.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_pic));
        }
        helper.setText(R.id.tv_knowledge, item.getSubjectName() + " " + item.getId());
        String createTime = item.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // Keeps the first ten characters; a non-empty time shorter than that throws
            // StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_time, createTime.substring(0, 10));
        }
        helper.setText(R.id.tv_content, item.getQuestion());

        String status = item.getIsSolve();
        if (!TextUtils.isEmpty(status)) {
            helper.setText(R.id.btn_status, status);
        }

        //学生信息
        String teaImg = item.getStuPhoto();
        // With no student photo nothing is loaded or cleared, so riv_head keeps the image it last
        // held.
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
        }

        String name = item.getStuName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_name, name);
        }

        int teaState = item.getIsSolveInt();
        // The map value is unboxed to a drawable id, so the state must be a key in
        // teaQuesStateColorMap, or unboxing null throws NullPointerException.
        helper.setBackgroundRes(R.id.btn_status, TabData.teaQuesStateColorMap.get(teaState));

        // setVisible shows the marker; setGone with false hides it as GONE, so it takes no space.
        if (item.getAppointTeaId() > 0) {
            helper.setVisible(R.id.tv_appoint, true);
        } else {
            helper.setGone(R.id.tv_appoint, false);
        }

        helper.addOnClickListener(R.id.btn_status);
        helper.addOnClickListener(R.id.btn_reject);
    }
}
