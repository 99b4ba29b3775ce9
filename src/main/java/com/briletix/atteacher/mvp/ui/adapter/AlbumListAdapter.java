/*
 * Binds ItemScript entries into draggable item_album_list rows, each with a module-specific cover
 * image, a duration badge, counts, a price and purchase buttons. The user id read when the adapter
 * is built is compared with each item's owner to decide whether the chart and buy buttons appear.
 * Every row registers the chart, buy and more icons as clickable children for the adapter's
 * child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.faqs.student.R;

public class AlbumListAdapter extends BaseItemDraggableAdapter<ItemScript, BaseViewHolder> {
    /**
     * This stays 0 when no user is set at construction, and later sign-ins do not update it.
     */
    int myId = 0;

    public AlbumListAdapter() {
        // A null list makes the base adapter start with an empty list.
        super(R.layout.item_album_list, null);
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            myId = user.getId();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemScript item) {
        String cover;
        String seconds = item.getDuration();
        // The duration is parsed for every module before the switch, so a null or non-numeric
        // duration throws even for items that never show it.
        String duration = DateHelper.secToTime(Integer.parseInt(seconds));
        ImageView iv = (ImageView) helper.getView(R.id.ivPic);
        // Only 85 and 86 show the duration badge. Module ids outside these five cases leave the
        // cover and badge as the recycled row had them.
        switch (item.getModuleId()) {
            case 84://图文
                cover = item.getCover();
                MyUtils.loadImg(mContext, cover, R.drawable.defaultarticle, iv);
                helper.setGone(R.id.tvTimeDistance, false);
                break;
            case 85://小视频
                cover = item.getCover();
                MyUtils.loadImg(mContext, cover, R.drawable.defaultshortvideo, iv);
                helper.setText(R.id.tvTimeDistance, duration)
                        .setGone(R.id.tvTimeDistance, true);
                break;
            case 86://视频
                cover = item.getCover();
                MyUtils.loadImg(mContext, cover, R.drawable.defaultvideo, iv);
                helper.setText(R.id.tvTimeDistance, duration)
                        .setGone(R.id.tvTimeDistance, true);
                break;

            case 87://直播
                cover = item.getCover();
                MyUtils.loadImg(mContext, cover, R.drawable.defaultlive, iv);
                helper.setGone(R.id.tvTimeDistance, false);
                break;
            case 90://音频
                cover = item.getCover();
                MyUtils.loadImg(mContext, cover, R.drawable.defaultaudio, iv);
                helper.setGone(R.id.tvTimeDistance, false);
                break;
        }
        helper.setText(R.id.tvType, item.getModuleName());
        String timeStr = item.getCreateTime();
        // With no create time, tvTime is not reset and keeps any earlier text.
        if (!TextUtils.isEmpty(timeStr)) {
            timeStr = DateHelper.getFormatTime(timeStr);
            helper.setText(R.id.tvTime, timeStr);
        }
        helper.setText(R.id.tvNum, item.getOrd())
                .setText(R.id.tvPlayNum, "" + item.getWatch())
                .setText(R.id.tvRemarkNum, "" + item.getComment())
                .setText(R.id.tvTitle, item.getTitle());
        String coin = item.getCurrentPrice();
        if (!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0) {
            helper.setGone(R.id.tvFree, false)
                    .setGone(R.id.llCoin, true)
                    .setText(R.id.tvCoin, coin);
        } else {
            helper.setGone(R.id.tvFree, true).setGone(R.id.llCoin, false);
        }

        // Both buttons are hidden for the user's own item, a bought item or a free one. For
        // example, a price of "9.90" with bought 0 and another owner shows both.
        if (item.getStuId() == myId || item.getBought() == 1 || (TextUtils.isEmpty(coin) || "0.00".equals(coin) || Double.parseDouble(coin) <= 0)) {
            helper.setGone(R.id.tvChart, false)
                    .setGone(R.id.tvBuy, false);
        } else {
            helper.setGone(R.id.tvChart, true)
                    .setGone(R.id.tvBuy, true);
        }
        helper.addOnClickListener(R.id.tvChart);
        helper.addOnClickListener(R.id.tvBuy);
        helper.addOnClickListener(R.id.ivMore);
    }
}
