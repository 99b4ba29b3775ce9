/*
 * Binds one row of a managed content list. The row gets a status label and colour from the item's
 * certify state, counters from the item, a cover and type label from its module id, and a duration
 * badge for the two video types. Each switch sets the visibility of the rows it controls so that
 * recycled views do not keep stale state. Taps on the ivMore view are handed to the host through
 * the adapter's child-click mechanism.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.faqs.student.R;

public class ScriptManageAdapter extends BaseQuickAdapter<ItemScript, BaseViewHolder> {

    public ScriptManageAdapter() {
        super(R.layout.item_script_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemScript item) {

        // tv is the same view that helper.setText updates below; it is fetched only so its
        // background can be swapped.
        TextView tv = helper.getView(R.id.tvTip);
        // Only states 160, 161 and 162 are handled. Any other value leaves the label, its
        // background and the llTimeNum and llFuncs rows as the recycled view last had them.
        switch (item.getCertifyState()) {
            case 160:

                helper.setText(R.id.tvTip, "审核中");
                tv.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.shape_round_btn_yellow_r_2));
                helper.setVisible(R.id.llTimeNum, false);
                helper.setVisible(R.id.llFuncs, false);

                break;
            case 161:

                String ptime = item.getPublishTime();
                // A state-161 item with a null or empty publish time is shown as running (进行中)
                // straight away, without comparing against the clock.
                if (TextUtils.isEmpty(ptime)) {
                    helper.setText(R.id.tvTip, "进行中");
                    helper.setVisible(R.id.llTimeNum, true);
                    helper.setVisible(R.id.llFuncs, true);
                    tv.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.shape_round_btn_green2));

                } else {
                    String cTime = DateHelper.CurrentDateTime();
                    // The publish time and the current time go to DateHelper.getDaySub. A positive
                    // result shows the row as scheduled (定时中) and hides both extra rows. Zero or
                    // less falls through to the same running display as an empty publish time.
                    if (DateHelper.getDaySub(ptime, cTime) > 0) {
                        helper.setText(R.id.tvTip, "定时中");
                        helper.setVisible(R.id.llTimeNum, false);
                        helper.setVisible(R.id.llFuncs, false);
                        tv.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.shape_round_btn_blue_r_2));

                    } else {

                        helper.setText(R.id.tvTip, "进行中");
                        helper.setVisible(R.id.llTimeNum, true);
                        helper.setVisible(R.id.llFuncs, true);
                        tv.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.shape_round_btn_green2));
                    }

                }


                break;
            case 162:

                helper.setText(R.id.tvTip, "未通过");
                helper.setVisible(R.id.llTimeNum, false);
                helper.setVisible(R.id.llFuncs, false);
                tv.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.shape_round_btn_red_r_2));

                break;
        }


        // A null publish time shows blanks. Otherwise only its first ten characters are shown, so
        // a non-null time must be at least ten characters long. The counters are numbers turned
        // into text by concatenation with "".
        helper.setText(R.id.tvTitle, "         " + item.getTitle())
                .setText(R.id.tvTime, item.getPublishTime() == null ? "          " : item.getPublishTime().substring(0, 10))
                .setText(R.id.tvCode, item.getCode())
                .setText(R.id.tvClick, "" + item.getWatch())
                .setText(R.id.tvZan, "" + item.getLikes())
                .setText(R.id.tvRemark, "" + item.getComment())
                .setText(R.id.tvShare, "" + item.getShare())
                .setText(R.id.tvLike, "" + item.getCollect());

        // The cover is loaded here with the video default. Each module case below loads it again
        // into the same view with its own default. The default case does not load it again, so
        // only there does this load stand.
        MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, ((ImageView) helper.getView(R.id.ivPic)));


        String seconds = item.getDuration();
        String duration = "00:00";
        // The duration arrives as a string of whole seconds and must parse as an int. If it is
        // null or empty, "00:00" is used instead.
        if (!TextUtils.isEmpty(seconds)) {
            duration = DateHelper.secToTime(Integer.parseInt(seconds));
        }

        ImageView cover = helper.getView(R.id.ivPic);
        // Only modules 85 and 86 show the llMask overlay with the duration. Every other case hides
        // it, so a recycled row does not keep a badge.
        switch (item.getModuleId()) {
            case 85://短视频
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, cover);
                helper.setText(R.id.tvLength, duration).setVisible(R.id.llMask, true);
                helper.setText(R.id.tvState, "短视频");
                break;

            case 86://视频
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, cover);
                helper.setText(R.id.tvLength, duration).setVisible(R.id.llMask, true);
                helper.setText(R.id.tvState, "视频");
                break;

            case 90://音频
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, cover);
                helper.setVisible(R.id.llMask, false);
                helper.setText(R.id.tvState, "音频");
                break;

            case 84://文章
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setVisible(R.id.llMask, false);
                helper.setText(R.id.tvState, "文章");
                break;

            case 91://动态，封面为逗号分隔的多张图片，取第一张
                String pic = item.getCover();
                if (TextUtils.isEmpty(pic)) {
                    cover.setImageResource(R.drawable.defaultdongtai);

                } else {
                    // Only the first entry of the split is loaded; for example, "a.jpg,b.jpg"
                    // loads a.jpg.
                    String[] pics = pic.split(",");
                    MyUtils.loadImg(mContext, pics[0], R.drawable.defaultdongtai, cover);
                }
                helper.setVisible(R.id.llMask, false);
                helper.setText(R.id.tvState, "动态");
                break;

            case 89://专辑

                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultzhuanji, cover);
                helper.setVisible(R.id.llMask, false);
                helper.setText(R.id.tvState, "专辑");
                break;

            // An unknown module id gets an empty type label and no overlay.
            default:
                helper.setVisible(R.id.llMask, false);
                helper.setText(R.id.tvState, "");
                break;
        }

        // Clicks on ivMore reach the host's child-click listener along with the row position.
        helper.addOnClickListener(R.id.ivMore);

    }


}
