/*
 * Binds HomeGradeFragment.GradeBean sections. Header rows show the bean's header text, and item
 * rows show the title of the wrapped t. Item rows also take the view's selected state from
 * isSelect.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeGradeFragment;
import com.briletix.faqs.student.R;

import java.util.List;

public class HomeGradeAdapter extends BaseSectionQuickAdapter<HomeGradeFragment.GradeBean, BaseViewHolder> {
    public HomeGradeAdapter(int layoutResId, int sectionHeadResId, List<HomeGradeFragment.GradeBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeGradeFragment.GradeBean item) {
        helper.setText(R.id.tvName, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGradeFragment.GradeBean item) {
        helper.setText(R.id.tvName, item.t.getTitle());
        // Selection is set on every bind, so a recycled row drops a previous item's highlight.
        helper.getView(R.id.tvName).setSelected(item.isSelect());
    }
}
