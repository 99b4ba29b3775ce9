/*
 * Binds ItemScript entries in the add-works list. Each row shows a check icon, either a price or a
 * free badge, the title, and a type label and cover chosen by module id. The pick flag is stored
 * on each item: setCheckPos flips it and redraws that row, and convert reads it to choose between
 * xuanze_a and xuanze.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.faqs.student.R;

public class DraftAddAdapter extends BaseQuickAdapter<ItemScript, BaseViewHolder> {
    public DraftAddAdapter() {
        super(R.layout.item_draft_add);
    }

    /**
     * Toggles rather than sets, so a second call on the same pos undoes the first. Only that row
     * is redrawn.
     */
    public void setCheckPos(int pos) {
        ItemScript item = getItem(pos);
        item.setPick(!item.isPick());
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemScript item) {
        if (item.isPick()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.xuanze_a);
        } else {
            helper.setImageResource(R.id.ivCheck, R.drawable.xuanze);
        }
        String coin = item.getCurrentPrice();
        // A non-empty price above zero hides tvFree and shows llCoin with the amount. An empty
        // price, or one such as "0" or "0.00", shows tvFree instead. A price that is not a number
        // makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0) {
            helper.setGone(R.id.tvFree, false)
                    .setGone(R.id.llCoin, true)
                    .setText(R.id.tvCoin, coin);
        } else {
            helper.setGone(R.id.tvFree, true)
                    .setGone(R.id.llCoin, false);
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        ImageView iv = helper.getView(R.id.ivPic);
        /**
         *        TYPE_ARTICLE = 84; // 文章
         *         TYPE_SHORT_VIDEO = 85; // 短视频
         *         TYPE_VIDEO = 86; // 视频
         *         TYPE_ZHIBO = 87; // 直播
         *         TYPE_AUDIO = 90; // 音频
         *         TYPE_SSE = 91; // 动态
         */
        switch (item.getModuleId()) {
            // rlMask shows for ids 86 and 85 and for unknown ids, and is hidden for 90, 87 and 84.
            // Here 90 is labelled 音画 and 87 回放. Unknown ids get the short-video drawable and the
            // 暂无 label.
            case 90:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, iv);
                helper.setText(R.id.tvTip, "音画").setGone(R.id.rlMask, false);
                break;
            case 86:
                helper.setText(R.id.tvTip, "视频").setGone(R.id.rlMask, true);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, iv);
                break;
            case 85:
                helper.setText(R.id.tvTip, "短视频").setGone(R.id.rlMask, true);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, iv);
                break;
            case 87:
                helper.setText(R.id.tvTip, "回放").setGone(R.id.rlMask, false);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, iv);
                break;
            case 84:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, iv);
                helper.setText(R.id.tvTip, "文章").setGone(R.id.rlMask, false);
                break;
            default:
                helper.setText(R.id.tvTip, "暂无").setGone(R.id.rlMask, true);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, iv);
                break;
        }
    }
}
