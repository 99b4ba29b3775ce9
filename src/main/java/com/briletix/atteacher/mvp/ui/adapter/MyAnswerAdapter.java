/*
 * Supplies rows inflated from item_my_answer for Demo items. convert binds nothing, so every row
 * shows the layout exactly as inflated.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.Demo;
import com.briletix.faqs.student.R;

public class MyAnswerAdapter extends BaseQuickAdapter<Demo, BaseViewHolder> {
    public MyAnswerAdapter() {
        super(R.layout.item_my_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, Demo item) {
    }
}
