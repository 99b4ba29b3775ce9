/*
 * Binds official notice items to rows of the item_official_news layout: avatar, identity badge,
 * formatted time, counters, title and cover. The badge is chosen by priority: userType 260, then
 * orgId with orgType, then teaId, then makId. Each branch sets or clears the badge so recycled
 * rows are overwritten. Taps on the avatar are reported through the adapter's child-click
 * listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.faqs.student.R;

/**
 * 官方消息
 */
public class OfficialNewsAdapter extends BaseQuickAdapter<ItemNoticeList, BaseViewHolder> {

    public OfficialNewsAdapter() {
        super(R.layout.item_official_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemNoticeList item) {
        // The avatar falls back to the record_tx drawable when no photo can be loaded.
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivHead));
        // userType 260 takes priority over every id and always shows the guanfang badge.
        if (item.getUserType() == 260) {
            helper.setImageResource(R.id.ivTip, R.drawable.guanfang);
        } else {
            // Checked in order: a positive orgId picks the badge from orgType, otherwise a
            // positive teaId, otherwise a positive makId.
            if (item.getOrgId() > 0) {
                // A result of zero or less clears the badge, so a recycled row does not keep
                // the badge from an earlier item.
                int res = MyUtils.getUserIdentity(item.getOrgType());
                if (res > 0) {
                    helper.setImageResource(R.id.ivTip, res);
                } else {
                    helper.setImageResource(R.id.ivTip, 0);
                }
            } else {
                if (item.getTeaId() > 0) {
                    helper.setImageResource(R.id.ivTip, R.drawable.laoshi);
                } else {
                    if (item.getMakId() > 0) {
                        helper.setImageResource(R.id.ivTip, R.drawable.shiming);
                    } else {
                        helper.setImageResource(R.id.ivTip, 0);
                    }
                }
            }
        }
        String createTime = item.getCreateTime();
        // With no create time the time text is cleared, so a recycled row does not keep the old value.
        if (!TextUtils.isEmpty(createTime)) {
            String time = DateHelper.getFormatTime(createTime);
            helper.setText(R.id.tvTime, time);
        } else {
            helper.setText(R.id.tvTime, "");
        }
        int seconds = item.getDuration();
        DateHelper.secToTime(seconds);
        item.getCurrentPrice();

        // Counts are concatenated with "" so the String overload of setText is used; an int
        // argument would be read as a string resource id.
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvClickNum, "" + item.getWatch())
                .setText(R.id.tvRemarkNum, "" + item.getComment())
                .setText(R.id.tvLikeNum, "" + item.getLikes())
                .setText(R.id.tvShareNum, "" + item.getShare());
        helper.setText(R.id.tvTitle, "          " + item.getTitle());

        String cover = item.getCover();
        MyUtils.loadImg(mContext, cover, R.drawable.defaultarticle, (ImageView) helper.getView(R.id.rivCover));

        // Registers the avatar so a tap reaches the adapter's item-child click listener with this
        // row's position.
        helper.addOnClickListener(R.id.rivHead);


    }
}
