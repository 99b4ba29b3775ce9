/*
 * Binds VideoPicTime entries into item_audio_pic_time rows that show only the time text. That text
 * is registered as a clickable child, so taps go to the adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.VideoPicTime;
import com.briletix.faqs.student.R;

public class AudioPicTimeAdapter extends BaseQuickAdapter<VideoPicTime, BaseViewHolder> {


    public AudioPicTimeAdapter() {
        super(R.layout.item_audio_pic_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoPicTime item) {
        helper.setText(R.id.tvTime, item.getTime());
        helper.addOnClickListener(R.id.tvTime);
    }
}
