/*
 * Shows each teaching experience as a time range and an event in a layout supplied by the caller.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.TeachingExperience;
import com.briletix.faqs.student.R;

/**
 * 教学经历列表适配器
 *
 */
public class TeachExperienceAdapter extends BaseQuickAdapter<TeachingExperience, BaseViewHolder> {

    public TeachExperienceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachingExperience item) {
        // A non-empty allTime wins. Otherwise the range is built from stime and etime, and string
        // concatenation prints a null part as "null".
        if (!TextUtils.isEmpty(item.getAllTime())) {
            helper.setText(R.id.tv_time, item.getAllTime());
        } else {
            helper.setText(R.id.tv_time, item.getStime() + " 至 " + item.getEtime());
        }
        helper.setText(R.id.tv_event, item.getEvent());
    }
}
