/*
 * Binds one ItemOneToOne per row of item_my_one_to_one, a booked one-to-one session. Each row
 * shows the teacher's avatar, booking code, name and subject, an identity flag, a half-scaled star
 * score, the booked time range and an action button. The session state selects the status tag, the
 * button's label and enabled state, and whether the review tip or replay block shows. The private
 * message view, state button and more area report taps to the list's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 预约的一对一
 * ================================================
 */
public class MyOneToOneAdapter extends BaseQuickAdapter<ItemOneToOne, BaseViewHolder> {
    public MyOneToOneAdapter() {
        super(R.layout.item_my_one_to_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOneToOne item) {
        MyUtils.loadImg(mContext, item.getTeaPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.tvId, TextUtils.isEmpty(item.getCode()) ? "预约编号：暂无" : "预约编号：" + item.getCode())
                .setText(R.id.tvName, item.getTeaName())
                .setText(R.id.tvGradeSubject, item.getDomainName());
        int schoolId = item.getSchoolId();
        int orgId = item.getOrgId();
        int teaId = item.getTeaId();
        int expId = item.getExpId();
        int makId = item.getMakId();
        // The flag is shown first so that a row recycled from an item with no ids becomes visible
        // again. The checks then run in the order school, org, teacher, exp, mak, and the first id
        // above 0 picks the icon.
        helper.setGone(R.id.ivFlag, true);
        if (schoolId > 0) {
            helper.setImageResource(R.id.ivFlag, R.drawable.xuexiao);
        } else if (orgId > 0) {
            helper.setImageResource(R.id.ivFlag, R.drawable.jigou);
        } else if (teaId > 0) {
            helper.setImageResource(R.id.ivFlag, R.drawable.laoshi);
        } else if (expId > 0) {
            helper.setImageResource(R.id.ivFlag, R.drawable.zhuanjia);
        } else if (makId > 0) {
            helper.setImageResource(R.id.ivFlag, R.drawable.shiming);
        } else {
            helper.setGone(R.id.ivFlag, false);
        }
        int score = item.getScore();
        StarBarView starbar = helper.getView(R.id.starbar);
        // The star bar shows half the score: 9 gives 4.5 stars, and the text shows "9分".
        starbar.setStarRating(score / 2f);
        helper.setText(R.id.tvScore, score + "分");
        if (score > 0) {
            helper.setGone(R.id.rlReplay, true);
        } else {
            helper.setGone(R.id.rlReplay, false);
        }

        //设置显示预约时间
        String sTime = item.getPreStartTime();
        String eTime = item.getPreEndTime();
        // The range is written only when DateHelper.getTwoSecond returns a positive count. Then
        // sTime and eTime must each have at least 16 characters, or substring throws
        // StringIndexOutOfBoundsException.
        long seconds = DateHelper.getTwoSecond(eTime, sTime);
        helper.setText(R.id.tvTime, "");
        if (seconds > 0) {
            helper.setText(R.id.tvTime, "预约" + sTime.substring(0, 16) + "~" + eTime.substring(11, 16));
        }
        TextView tvState = helper.getView(R.id.tvState);
        String stateName = "";
        String tagName = "";
        boolean isShowScore = false;
        boolean isShowRemark = false;
        int state = item.getState();
        // State -1, state 4 and any unlisted value leave both labels empty, which hides the tag
        // and button below and disables the button; states 0, 1, 2 and 3 enable it with their own
        // text.
        switch (state) {
            case -1:
                tvState.setEnabled(false);
                break;
            case 0: //已预约
                tagName = "预约成功";
                stateName = "取消预约";
                tvState.setEnabled(true);
                break;
            case 1: //上课中
                tagName = "正在进行";
                // During a class, a ui mode of 2 shows "等待上课" on the button, and any other mode
                // shows "进入教室".
                if (item.getUiMode() == 2) {
                    stateName = "等待上课";
                } else {
                    stateName = "进入教室";
                }
                tvState.setEnabled(true);
                break;
            case 2: //未评论
                tagName = "待评价";
                stateName = "评价";
                isShowRemark = true;
                tvState.setEnabled(true);
                break;
            case 3:
                tagName = "可回放";
                stateName = "回放";
                isShowScore = true;
                tvState.setEnabled(true);
                break;
            case 4:
                tvState.setEnabled(false);
                break;
            default:
                tvState.setEnabled(false);
        }
        // Only state 2 shows tvMarkTips, and only state 3 shows rlReplay. setGone with false
        // removes a view from layout, whereas setVisible with false below keeps its space.
        helper.setGone(R.id.tvMarkTips,isShowRemark);
        helper.setGone(R.id.rlReplay,isShowScore);
        helper.setText(R.id.tvState, stateName);
        helper.setVisible(R.id.tvState, !TextUtils.isEmpty(stateName));
        helper.setText(R.id.tvTag, tagName);
        helper.setVisible(R.id.tvTag, !TextUtils.isEmpty(tagName));
        helper.addOnClickListener(R.id.tvPrivateMessage);
        helper.addOnClickListener(R.id.tvState);
        helper.addOnClickListener(R.id.llMore);
    }
}
