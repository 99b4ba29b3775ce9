/*
 * Binds a subject name and its count into a layout chosen by the caller, which must contain tv_num
 * and tv_subject.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemSubjectNum;
import com.briletix.faqs.student.R;

/**
 * 首页问题、习题 适配器
 *
 */
public class SubjectGradeAdapter extends BaseQuickAdapter<ItemSubjectNum, BaseViewHolder> {

    public SubjectGradeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSubjectNum item) {
        // Concatenating with "" makes a String, since the int overload of setText treats its
        // argument as a string resource id.
        helper.setText(R.id.tv_num, "" + item.getNumber());
        helper.setText(R.id.tv_subject, item.getSubject());
    }
}
