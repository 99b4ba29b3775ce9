/*
 * Binds a collected-content row with title, publish time, play count, comment count, an optional
 * duration, and a type badge with a type-specific default cover chosen by module id. The duration
 * text is set first, and the switch then decides whether the video block and duration view are
 * shown. Only the more button is registered for child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;
import com.briletix.faqs.student.R;

public class MyCollectAdapter extends BaseQuickAdapter<ItemDraft, BaseViewHolder> {
    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDraft item) {
        // A null item leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getDuration())) {
            // Duration is a string of seconds. Integer.parseInt throws NumberFormatException for
            // any non-empty value that is not a plain integer, such as "12.5".
            int seconds = Integer.parseInt(item.getDuration());
            String timeDis = DateHelper.secToTime(seconds);
            helper.setText(R.id.tvTimeDistance, timeDis);
        } else {
            helper.setText(R.id.tvTimeDistance, "");
        }
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, item.getPublishTime())
                .setText(R.id.tvPlayNum, "" + item.getWatch())
                .setText(R.id.tvRemarkNum, item.getComment());
        // The duration view is hidden by default, and only the short-video and video cases show it
        // again.
        helper.setGone(R.id.tvTimeDistance, false);
        ImageView ivCover = helper.getView(R.id.ivPic);
        // setVisible switches between visible and invisible, so the video block keeps its space,
        // while setGone takes the duration view out of the layout. A module id not listed leaves
        // the badge, video block and cover from the row's previous bind, with the duration hidden.
        switch (item.getModuleId()) {
            case 84: //文章
                helper.setText(R.id.tvState, "文章");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, ivCover);
                break;
            // Short video and video are the only types that show the video block and duration, and
            // they differ only in their default cover.
            case 85: //短视频
                helper.setText(R.id.tvState, "短视频");
                helper.setVisible(R.id.llVideo, true);
                helper.setGone(R.id.tvTimeDistance, true);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, ivCover);
                break;
            case 86: //视频
                helper.setText(R.id.tvState, "视频");
                helper.setVisible(R.id.llVideo, true);
                helper.setGone(R.id.tvTimeDistance, true);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, ivCover);
                break;
            case 89: //专辑
                helper.setText(R.id.tvState, "专辑");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultzhuanji, ivCover);
                break;
            case 90: //音频
                helper.setText(R.id.tvState, "音频");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, ivCover);
                break;
            case 91: //动态
                helper.setText(R.id.tvState, "动态");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, ivCover);
                break;
            case 94: //公告
                helper.setText(R.id.tvState, "公告");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, ivCover);
                break;
            case 95: //活动
                helper.setText(R.id.tvState, "活动");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, ivCover);
                break;
            case 96: //反馈
                helper.setText(R.id.tvState, "反馈");
                helper.setVisible(R.id.llVideo, false);
                helper.setGone(R.id.tvTimeDistance, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, ivCover);
                break;
        }
        helper.addOnClickListener(R.id.ivMore);
    }
}
