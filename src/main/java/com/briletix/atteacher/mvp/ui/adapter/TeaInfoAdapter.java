/*
 * Lists title and content pairs from RecordTeaActivity.TeaInfo in item_tea_info rows.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.ui.activity.mine.RecordTeaActivity;
import com.briletix.faqs.student.R;

/**
 * 老师信息列表适配器
 *
 */
public class TeaInfoAdapter extends BaseQuickAdapter<RecordTeaActivity.TeaInfo, BaseViewHolder> {

    public TeaInfoAdapter() {
        super(R.layout.item_tea_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordTeaActivity.TeaInfo item) {
        helper.setText(R.id.tv_title, item.title);
        String content = item.content;
        // An empty content leaves tv_content untouched, so it keeps the layout's text or a
        // recycled row's previous value.
        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_content, content);
        }
    }
}
