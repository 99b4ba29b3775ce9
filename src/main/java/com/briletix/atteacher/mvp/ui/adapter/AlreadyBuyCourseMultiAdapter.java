/*
 * Binds MultiItemAlreadyBuyCourse entries into rows whose layout follows the item type: audio, one
 * video layout shared by 85 and 86, live, and one layout shared by 88 and 84. Every row gets its
 * title, a trimmed time and a price label. The switch then picks a cover image per type, and live
 * rows also set their status controls from the item's status. The data list is handed to the base
 * adapter at construction.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemAlreadyBuyCourse;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 已购买全部课程
 */

public class AlreadyBuyCourseMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemAlreadyBuyCourse, BaseViewHolder> {


    public AlreadyBuyCourseMultiAdapter(List<MultiItemAlreadyBuyCourse> data) {
        super(data);

        // Each addItemType call maps a view type to a layout, and a row's view type comes from the
        // item's own type.
        addItemType(90, R.layout.item_already_buy_audio);
        addItemType(86, R.layout.item_already_buy_video);
        addItemType(85, R.layout.item_already_buy_video);
        addItemType(87, R.layout.item_already_buy_living);
        addItemType(88, R.layout.item_already_buy_one_to_one);
        addItemType(84, R.layout.item_already_buy_one_to_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemAlreadyBuyCourse item) {
        String imgUrl = item.getCover();
        helper.setText(R.id.tvTitle, item.getTitle());
        String time = item.getCreateTime();
        // Keeps the first 16 characters, so a yyyy-MM-dd HH:mm:ss value loses its seconds. Shorter
        // values leave tvTime untouched.
        if (!TextUtils.isEmpty(time) && time.length() >= 16) {
            time = time.substring(0, 16);
            helper.setText(R.id.tvTime, time);
        }
        String coin = item.getPrice();
        // The coin text is set only for prices above zero. Free items clear it.
        if (!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0) {
            // For example, a price of "30" reads 30学币.
            helper.setText(R.id.tvCoin, coin + "学币");
        } else {
            helper.setText(R.id.tvCoin, "");
        }
        ImageView iv = (ImageView) helper.getView(R.id.ivPic);
        // Types 85 and 86 share the video case for loading the cover image.
        switch (helper.getItemViewType()) {
            case 90://音频
                MyUtils.loadImg(mContext, imgUrl, R.drawable.defaultaudio, iv);
                break;
            case 85:
            case 86://微课视频
                MyUtils.loadImg(mContext, imgUrl, R.drawable.defaultvideo, iv);
                break;
            case 87://直播
                MyUtils.loadImg(mContext, imgUrl, R.drawable.defaultlive, iv);
                // Statuses 0 to 3 each set all four live controls; any other status leaves them as
                // the recycled row had them.
                int status = item.getStatus();
                if (status == 0) {//尚未开播
                    helper.setGone(R.id.llLive, false)
                            .setGone(R.id.tvState, true)
                            .setGone(R.id.ivPlayback, false)
                            .setGone(R.id.tvGoRoom, false)
                            .setText(R.id.tvState, "尚未开播");
                    // Overwrites tvTime with the time followed by 开播, using the raw string when it
                    // was shorter than 16 characters.
                    helper.setText(R.id.tvTime, time + "开播");
                } else if (status == 1) {//直播中
                    // While live, the status text is hidden and the enter-room button reads 进入直播间.
                    helper.setGone(R.id.llLive, true)
                            .setGone(R.id.tvState, false)
                            .setGone(R.id.tvGoRoom, true)
                            .setGone(R.id.ivPlayback, false)
                            .setText(R.id.tvGoRoom, "进入直播间");
                } else if (status == 2) {//等待、回放生成中
                    helper.setGone(R.id.llLive, false)
                            .setGone(R.id.tvState, true)
                            .setGone(R.id.ivPlayback, false)
                            .setGone(R.id.tvGoRoom, false)
                            .setText(R.id.tvState, "尚未生成回放");

                } else if (status == 3) {//回放
                    // For a replay, the playback icon shows and the same button is relabelled
                    // 查看回放.
                    helper.setGone(R.id.llLive, false)
                            .setGone(R.id.tvState, false)
                            .setGone(R.id.ivPlayback, true)
                            .setGone(R.id.tvGoRoom, true)
                            .setText(R.id.tvGoRoom, "查看回放");
                }
                break;
            case 88://一对一
                MyUtils.loadImg(mContext, imgUrl, R.drawable.defaultcoverrec, iv);
                break;
            case 84://图文
                MyUtils.loadImg(mContext, imgUrl, R.drawable.defaultarticle, iv);
                break;
        }
    }

}
