/*
 * Binds each LiveSpeak item to one item_live_speak row.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.LiveSpeak;
import com.briletix.faqs.student.R;

/**
 * The chat lines of a live room: name, then what was said.
 */
public class LiveSpeakAdapter extends BaseQuickAdapter<LiveSpeak, BaseViewHolder> {

    public LiveSpeakAdapter() {
        super(R.layout.item_live_speak);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSpeak item) {
        // A full-width colon follows the name, so a name "A" shows as "A：".
        helper.setText(R.id.tvName, item.getName() + "：");
        helper.setText(R.id.tvContent, item.getContent());
    }
}
