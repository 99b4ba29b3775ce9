/*
 * Builds one-to-one appointment rows from the item_one_to_one_manage layout: student avatar,
 * booking code, identity flag, score, booked time with duration, and a state button. The flag is
 * picked from the first matching identity field in a fixed priority. The state switch sets the
 * button text, whether it is enabled, and which of the remark and replay areas show. Taps on the
 * message, state and more views are reported through the adapter's child-click listener.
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
 * 一对一课程管理
 */
public class OneToOneManageAdapter extends BaseQuickAdapter<ItemOneToOne, BaseViewHolder> {

    public OneToOneManageAdapter() {
        super(R.layout.item_one_to_one_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOneToOne item) {
        MyUtils.loadImg(mContext, item.getStuPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.ivHead));
        // An empty booking code shows a fixed fallback label instead of a blank number.
        if (TextUtils.isEmpty(item.getCode())) {
            helper.setText(R.id.tvId, "预约编号：暂无");
        } else {
            helper.setText(R.id.tvId, "预约编号：" + item.getCode());
        }
        helper.setText(R.id.tvName, item.getStuName())
                .setText(R.id.tvGradeSubject, item.getDomainName());

        int schoolId = item.getSchoolId();
        int orgId = item.getOrgId();
        int teaId = item.getTeaId();
        int expId = item.getExpId();
        int makId = item.getMakId();

        // The flag is made visible before the badge is chosen, so a row recycled from an item with
        // no identity shows it again.
        helper.setGone(R.id.ivFlag, true);
        // Priority order: userType 260, then the first positive id among schoolId, orgId, teaId,
        // expId and makId.
        if (item.getUserType() == 260) {
            helper.setImageResource(R.id.ivFlag, R.drawable.guanfang);
        } else {
            if (schoolId > 0) {
                helper.setImageResource(R.id.ivFlag, R.drawable.xuexiao);
            } else {
                if (orgId > 0) {
                    helper.setImageResource(R.id.ivFlag, R.drawable.jigou);
                } else {
                    if (teaId > 0) {
                        helper.setImageResource(R.id.ivFlag, R.drawable.laoshi);
                    } else {
                        if (expId > 0) {
                            helper.setImageResource(R.id.ivFlag, R.drawable.zhuanjia);
                        } else {
                            if (makId > 0) {
                                helper.setImageResource(R.id.ivFlag, R.drawable.shiming);
                            } else {
                                // With no identity the flag is hidden; it is shown again above
                                // before the badge is chosen.
                                helper.setGone(R.id.ivFlag, false);
                            }
                        }
                    }
                }

            }
        }

        int score = item.getScore();
        StarBarView starbar = (StarBarView) helper.getView(R.id.starbar);
        // Half the 10-point score, so 9 becomes 4.5 stars. A score of 0 still sets 0 stars and
        // "0分".
        starbar.setStarRating(score / 2f);
        helper.setText(R.id.tvScore, score + "分");
        // rlReplay is set again after the state switch, and that later call decides its final
        // visibility.
        if (score > 0) {
            helper.setGone(R.id.rlReplay, true);
        } else {
            helper.setGone(R.id.rlReplay, false);
        }


        String sTime = item.getPreStartTime();
        String eTime = item.getPreEndTime();
        // The seconds between end and start; the time and hour texts are filled only when this is
        // positive.
        long secs = DateHelper.getTwoSecond(eTime, sTime);
        if (secs > 0) {
            // The hour count keeps one decimal place, so 5400 s gives 1.5, shown as "1.5小时".
            double hours = MyUtils.div(secs, 3600, 1);//小时数
            // The start keeps date plus HH:mm (first 16 characters) and the end only HH:mm
            // (characters 11–16).
            helper.setText(R.id.tvTime, "预约" + sTime.substring(0, 16) + "~" + eTime.substring(11, 16))
                    .setText(R.id.tvHour, hours + "小时");
        }

        String stateName;
        boolean isShowRemark = false;
        boolean isShowScore = false;
        TextView tvState = (TextView) helper.getView(R.id.tvState);
        int state = item.getState();
        // States 0 to 3 leave the button enabled; -1, 4 and any other value disable it.
        switch (state) {
            case -1: {
                stateName = "未知";
                tvState.setEnabled(false);
                break;
            }
            case 0:
                stateName = "取消预约";
                tvState.setEnabled(true);
                break;
            case 1:
                stateName = "进入课堂";
                tvState.setEnabled(true);
                break;
            case 2:
                stateName = "评价";
                isShowRemark = true;
                tvState.setEnabled(true);
                break;
            case 3:
                stateName = "查看回放";
                isShowScore = true;
                tvState.setEnabled(true);
                break;
            case 4:
                stateName = "已取消";
                tvState.setEnabled(false);
                break;
            default:
                stateName = "其他";
                tvState.setEnabled(false);
                break;
        }
        // The remark tip appears only for state 2, and the replay area only for state 3.
        helper.setGone(R.id.tvMarkTips, isShowRemark);
        helper.setGone(R.id.rlReplay, isShowScore);
        helper.setText(R.id.tvState, stateName);
        // All three views forward taps to the adapter's item-child click listener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.tvPrivateMessage);
        helper.addOnClickListener(R.id.tvState);
        helper.addOnClickListener(R.id.llMore);
    }
}
