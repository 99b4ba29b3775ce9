/*
 * Lists course outline entries, each with a 1-based number from the holder's adapter position.
 * Each entry also gets a state label worked out from the lesson's start and end times, the current
 * time and whether a playback address exists. Every branch sets tv_state's enabled and selected
 * flags together with its text, so the view's look always matches the label.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.mvp.model.entity.ItemCourseOutline;
import com.briletix.faqs.student.R;

/***
 * 课程详情
 */
public class CourseDetailAdapter extends BaseQuickAdapter<ItemCourseOutline.CatalogsBean, BaseViewHolder> {
    public CourseDetailAdapter() {
        super(R.layout.item_outline);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCourseOutline.CatalogsBean item) {
        // The adapter position starts at 0, so the first row shows 1.
        int i = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_num, i + "");

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, "开课日期：" + item.getGoClassDate());
        helper.setText(R.id.tv_time, "上课时间：" + item.getGoClassTime());
        helper.setText(R.id.tv_name, "讲师名称：" + item.getTearcherName());

        // Both times are built as date, a space, the time and ":00", which adds seconds to an
        // hours-and-minutes time before DateHelper checks and compares it.
        String startTime = item.getGoClassDate() + " " + item.getGoClassTime() + ":00";
        String endTime = item.getGoClassDate() + " " + item.getEndTime() + ":00";

        String nowTime = DateHelper.CurrentDateTime();
        String playBackUrl = item.getPlayBackUrl();

        // When either time is not valid, tv_state is cleared so a recycled view does not keep its
        // old state.
        if (DateHelper.isValidDate(startTime) && DateHelper.isValidDate(endTime)) { //是否为有效日期类型
            // A non-negative result is treated as ended: with a playback address the label reads
            // 回放, otherwise 已结束.
            long time = DateHelper.getTwoSecond(nowTime, endTime); //当前时间和结束时间比较 返回秒
            TextView tv = helper.getView(R.id.tv_state);
            if (time >= 0L) { //已到或已过课程结束时间
                tv.setEnabled(true);
                tv.setSelected(false);
                if (TextUtils.isEmpty(playBackUrl)) {
                    helper.setText(R.id.tv_state, "已结束");
                } else {
                    helper.setText(R.id.tv_state, "回放");
                }
            } else {
                // At the boundaries, befTime 1200 (exactly 20 minutes) still reads 未开始 and is
                // disabled, 1199 down to 1 read 即将开播, and 0 or less reads 直播.
                long befTime = DateHelper.getTwoSecond(startTime, nowTime); //开始时间 减去当前时间差
                if (befTime >= 20 * 60) { // 距开始还有20分钟以上 未开始
                    tv.setEnabled(false);
                    tv.setSelected(false);
                    helper.setText(R.id.tv_state, "未开始");
                } else if (befTime > 0) { //未开始 还在20分钟内
                    helper.setText(R.id.tv_state, "即将开播");
                    tv.setSelected(true);
                    tv.setEnabled(true);
                } else {
                    helper.setText(R.id.tv_state, "直播");
                    tv.setSelected(true);
                    tv.setEnabled(true);
                }
            }


        } else {
            TextView tv = helper.getView(R.id.tv_state);
            tv.setEnabled(true);
            tv.setSelected(false);
            helper.setText(R.id.tv_state, "");
        }

    }
}
