package com.briletix.atteacher.mvp.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ListRewardBean;
import com.briletix.faqs.student.R;

/**
 * @Description: 签到积分列表
 */
public class SignScoreAdapter extends BaseQuickAdapter<ListRewardBean, BaseViewHolder> {

    public SignScoreAdapter() {
        super(R.layout.item_sign_coin);
    }


    /**
     * Shows one day of the check-in reward row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListRewardBean item) {

        LinearLayout llbg = helper.getView(R.id.llBg);
        ImageView iv = helper.getView(R.id.ivCoin);
        TextView tvOver = helper.getView(R.id.tvOver);
        TextView tvScore = helper.getView(R.id.tvScore);
        TextView tvDay = helper.getView(R.id.tvDay);


        tvScore.setText("" + item.getCredit());
        tvDay.setText("" + item.getDay());
        //0未签到 1已签到
        if (item.getDraw() == 1) {

            // Drawn days swap the coin icon and day number for the done label; undrawn days
            // reset these views so recycled rows do not keep them.
            llbg.setSelected(true);
            tvOver.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
        } else {
            llbg.setSelected(false);
            tvOver.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
        }

        //id为0的项不可点击
        if (item.getId() > 0) {

            // Items with an id above zero keep the selected state of drawn days and are enabled
            // with their default text colours.
            llbg.setSelected(item.getDraw() == 1);
            llbg.setEnabled(true);
            restoreDefaultTextColor(tvScore);
            restoreDefaultTextColor(tvDay);

        } else {

            // Disabled rows are re-enabled above when reused for a clickable item.
            llbg.setEnabled(false);
            saveDefaultTextColor(tvScore);
            saveDefaultTextColor(tvDay);
            tvScore.setTextColor(0xFF333333);
            tvDay.setTextColor(0xFF333333);
        }

    }

    private static void saveDefaultTextColor(TextView tv) {
        if (tv.getTag(R.id.tvScore) == null) {
            tv.setTag(R.id.tvScore, tv.getTextColors());
        }
    }

    private static void restoreDefaultTextColor(TextView tv) {
        Object colors = tv.getTag(R.id.tvScore);
        if (colors instanceof ColorStateList) {
            tv.setTextColor((ColorStateList) colors);
        }
    }


}
