/*
 * Binds each ItemHomeListLiving to the item_follow_live cell, showing the avatar through
 * MyUtils.loadImg with record_tx as default, the online count and the nickname. The follow button
 * shows only when focus is not 1. Taps on it are forwarded as child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemHomeListLiving;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class FollowAndLiveAdapter extends BaseQuickAdapter<ItemHomeListLiving, BaseViewHolder> {

    @Inject
    public FollowAndLiveAdapter() {
        super(R.layout.item_follow_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemHomeListLiving item) {
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivHead));
        TextView tv = (TextView) helper.getView(R.id.tvName);
        tv.setSelected(true);
        // getOnlines is passed straight to setText, so its value is shown as text.
        helper.setText(R.id.tvNum, item.getOnlines())
                .setText(R.id.tvName, item.getNickName());
        // With focus == 1 tvFollow becomes GONE, and any other value leaves it visible so the user
        // can follow.
        if (item.getFocus() == 1) {
            helper.setGone(R.id.tvFollow, false);
        } else {
            helper.setGone(R.id.tvFollow, true);
        }
        helper.addOnClickListener(R.id.tvFollow);
    }
}
