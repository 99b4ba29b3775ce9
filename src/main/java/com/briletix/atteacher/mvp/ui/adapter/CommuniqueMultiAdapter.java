/*
 * Lists notices, mapping types 94 and 3 to the notice layout and types 95, 96 and 4 to the
 * activity layout. Every row shows a trimmed creation time, the title and a cover image, with
 * defaultcoverrec as the fallback. Type 96 also gets the 反馈 tag.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.faqs.student.R;

import java.util.List;

/***
 * 通告列表适配器
 */
public class CommuniqueMultiAdapter extends BaseMultiItemQuickAdapter<ItemNoticeList, BaseViewHolder> {
    public CommuniqueMultiAdapter(List<ItemNoticeList> data) {
        super(data);

        addItemType(94, R.layout.item_communique_notice);
        addItemType(95, R.layout.item_communique_activity);
        addItemType(96, R.layout.item_communique_activity);
        addItemType(3, R.layout.item_communique_notice);
        addItemType(4, R.layout.item_communique_activity);

    }

    @Override
    protected void convert(BaseViewHolder helper, ItemNoticeList item) {
        String time = item.getCreateTime();
        // Keeps the date part only, so "2020-01-02 10:30" becomes "2020-01-02". A time of 10
        // characters or fewer is shown as it is.
        if (!TextUtils.isEmpty(time) && time.length() > 10) {
            helper.setText(R.id.tvTime, time.substring(0, 10));
        } else {
            helper.setText(R.id.tvTime, time);
        }
        helper.setText(R.id.tvTitle, item.getTitle());

        // The cover view must exist in both layouts, because every type loads into rivCover.
        MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultcoverrec, (ImageView) helper.getView(R.id.rivCover));

        // Only type 96 sets tvTag; the other activity types leave tvTag untouched.
        if (helper.getItemViewType() == 96) {
            helper.setText(R.id.tvTag, "反馈");
        }

    }
}
