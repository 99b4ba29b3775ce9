/*
 * Binds each ItemLiveOutline to the item_course_go_class row: the cover picture, the combined
 * course and catalogue title, a state label and the labelled teacher and time lines. The picture
 * follows the usual rule. Absolute "http" URLs load as-is, relative paths get the
 * Constants.addPrexUrl prefix, and empty values fall back to defaultcover.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.ItemLiveOutline;
import com.briletix.faqs.student.R;

public class GoClassAdapter extends BaseQuickAdapter<ItemLiveOutline, BaseViewHolder> {

    public GoClassAdapter() {
        super(R.layout.item_course_go_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemLiveOutline item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.defaultcover);
        options.error(R.drawable.defaultcover);
        String imgUrl = item.getPic();
        // Both null and empty pictures skip the URL branches.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_head));
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_head));
            }
        } else {
            // This load gets no options, but the resource being loaded is the default cover
            // itself.
            Glide.with(mContext)
                    .load(R.drawable.defaultcover)
                    .into((ImageView) helper.getView(R.id.iv_head));
        }
        // The two titles are joined by one space, for example "Maths" and "Lesson 2" give "Maths
        // Lesson 2".
        helper.setText(R.id.tv_title, item.getCourseTitle() + " " + item.getCataTitle());
        TextView tv = (TextView) helper.getView(R.id.tv_state);
        String state = item.getState();
        // Only the live-now state string leaves the label unselected, and every other state, null
        // included, selects it for the other style.
        if ("正在直播".equals(state)) {
            tv.setSelected(false);
        } else {
            tv.setSelected(true);
        }
        tv.setText(state);
        String teaName = item.getTeacherName();
        // A missing teacher name is replaced by a fixed sample name, so the line is never left
        // blank.
        if (TextUtils.isEmpty(teaName)) {
            helper.setText(R.id.tv_name, "讲师名称：示例讲堂");
        } else {
            helper.setText(R.id.tv_name, "讲师名称：" + teaName);
        }
        helper.setText(R.id.tv_start_time, "开始时间：" + item.getGoClassTime());
        helper.setText(R.id.tv_end_time, "结束时间：" + item.getEndTime());
    }
}
