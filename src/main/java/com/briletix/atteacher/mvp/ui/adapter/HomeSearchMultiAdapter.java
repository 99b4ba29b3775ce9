/*
 * Renders search results of ItemHomeSearch in multi-type rows, taking the layout from the type
 * code. Codes 91, 88 and 92 share an empty layout, and 89 uses an album layout. convert first sets
 * the shared parts: avatar, time, name, click and like counts. It also forces the like count
 * visible and hides both price views. A switch on the view type then fills the title, cover and
 * duration, and adds price handling for video (86) and album adjustments for 89. Setting the
 * shared state before the switch means no view keeps a value from an earlier item bound to the
 * same row.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.faqs.student.R;

import java.util.List;

public class HomeSearchMultiAdapter extends BaseMultiItemQuickAdapter<ItemHomeSearch, BaseViewHolder> {
    public HomeSearchMultiAdapter(List<ItemHomeSearch> data) {
        super(data);
        addItemType(84, R.layout.item_recommend_articel);
        addItemType(91, R.layout.item_recommend_empty);
        addItemType(85, R.layout.item_recommend_short_video);
        addItemType(86, R.layout.item_recommend_video);
        addItemType(90, R.layout.item_recommend_audio);
        addItemType(87, R.layout.item_recommend_live);
        addItemType(88, R.layout.item_recommend_empty);
        addItemType(89, R.layout.item_home_search_album);
        addItemType(92, R.layout.item_recommend_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemHomeSearch item) {
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));
        String createTime = item.getCreateTime();
        if(!TextUtils.isEmpty(createTime)){
            String time = DateHelper.getFormatTime(createTime);
            helper.setText(R.id.tvTime, time);
        }else {
            helper.setText(R.id.tvTime, "");
        }
        // The duration is computed for every row but shown only by types 85, 86 and 90.
        int seconds = item.getDuration();
        String duration = DateHelper.secToTime(seconds);
        String coin = item.getCurrentPrice();
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvClickNum, item.getWatch() + "点击")
                .setText(R.id.tvLikeNum, item.getLikes() + "点赞");
        // The like count is made visible here because the album branch hides it.
        helper.setGone(R.id.tvLikeNum, true);
        //先都设置为免费
        helper.setGone(R.id.tvFree, false)
                .setGone(R.id.llCoin, false);

        // Only the video branch (86) turns either price view back on. Every other type leaves both
        // hidden.
        switch (helper.getItemViewType()){
            case 84:
                helper.setText(R.id.tvTitle, "          " + item.getTitle());
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, helper.getView(R.id.rivCover));
                break;
            case 85:
                helper.setText(R.id.tvTitle, "            " + item.getTitle())
                        .setText(R.id.tvDuration, duration);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, helper.getView(R.id.rivCover));
                break;
            case 86:
                helper.setText(R.id.tvTitle, "          " + item.getTitle())
                        .setText(R.id.tvDuration, duration);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, helper.getView(R.id.rivCover));
                // A non-empty price above zero shows the coin block with the price. An empty or
                // zero price shows the free label instead. For example, "5" shows the coin block
                // and "0" shows free.
                if(!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0){
                    helper.setGone(R.id.tvFree, false)
                            .setGone(R.id.llCoin, true)
                            .setText(R.id.tvCoin, coin);
                }else{
                    helper.setGone(R.id.tvFree, true)
                            .setGone(R.id.llCoin, false);
                }
                break;


            case 87:
                helper.setText(R.id.tvTitle, "          " + item.getTitle());
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, helper.getView(R.id.rivCover));
                break;
            // Album rows set the tip label to 专辑, set no duration text, and hide both the duration
            // and the like count.
            case 89:
                helper.setText(R.id.tvTitle, "          " + item.getTitle())
                        .setText(R.id.tvTip, "专辑")
                        .setGone(R.id.tvDuration, false)
                        .setGone(R.id.tvLikeNum, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultzhuanji, helper.getView(R.id.rivCover));
                break;
            case 90:
                helper.setText(R.id.tvTitle, "          " + item.getTitle()).setText(R.id.tvDuration, duration);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, helper.getView(R.id.rivCover));
                break;
        }
        // The more and head buttons are reported to the host as child clicks.
        helper.addOnClickListener(R.id.ivMore);
        helper.addOnClickListener(R.id.rivHead);
    }
}
