/*
 * Binds each of the user's courses to item_course_list: a cover image loaded through Glide, the
 * title, a one-character subject badge, the current price, class hours and the date range.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;
import com.briletix.faqs.student.R;

/***
 * 我的课程
 */
public class CourseAdapter extends BaseQuickAdapter<ItemMyCourse, BaseViewHolder> {
    public CourseAdapter() {
        super(R.layout.item_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMyCourse item) {

        // The card drawable serves as both placeholder and error image for remote covers.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.card);
        options.error(R.drawable.card);
        String imgUrl = item.getPic();
        // Addresses that start with http load as they are, and relative paths get the server
        // prefix from Constants.addPrexUrl; an empty path loads defaultcoverrec directly.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext).load(imgUrl).apply(options)
                        .into((ImageView) helper.getView(R.id.iv_head));
            } else {
                Glide.with(mContext).load(Constants.addPrexUrl(imgUrl)).apply(options)
                        .into((ImageView) helper.getView(R.id.iv_head));
            }
        } else {
            Glide.with(mContext).load(R.drawable.defaultcoverrec).into((ImageView) helper.getView(R.id.iv_head));
        }

        helper.setText(R.id.tv_title, item.getTitle());
        // subjectMap is keyed by the subject id as a string, so the id is converted before the
        // lookup. Only the first character of the name is shown, so 数学 shows 数. With no name, the
        // badge is removed with setGone.
        String subjectId = item.getSubjectId() + "";
        String subjectName = TabData.subjectMap.get(subjectId);
        if (!TextUtils.isEmpty(subjectName)) {
            helper.setText(R.id.tv_subject, subjectName.substring(0, 1));
            helper.setVisible(R.id.tv_subject, true);
        } else {
            helper.setGone(R.id.tv_subject, false);
        }
        helper.setText(R.id.tv_price,item.getCurPrice());
        // For example, classHour 12 shows "12课时", and the start and end dates are joined with 至.
        helper.setText(R.id.tv_hour, item.getClassHour() + "课时");
        helper.setText(R.id.tv_time, item.getFromDate() + " 至 " + item.getToDate());
    }
}
