/*
 * Binds one teacher offer in a one-to-one search list. Each row shows the photo, name, price,
 * certification, teaching time and sex icon, plus one identity label, the star rating and average
 * score, the rating count, and a tag per teaching domain. The coin and comment areas are
 * registered as child click targets for the adapter's item-child click listener. A fresh
 * TagAdapter is built on each bind, so the tag layout always reflects the current row.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 找老师一对一列表适配器
 *
 */
public class TeachOne2OneAdapter extends BaseQuickAdapter<ItemFindOneToOne, BaseViewHolder> {

    public TeachOne2OneAdapter() {
        super(R.layout.item_teach_one_to_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemFindOneToOne item) {
        // record_tx is passed to MyUtils.loadImg as the default drawable for this photo.
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.iv_teach_user_picture));
        // Teaching time uses integer division by 60, so 150 becomes "执教2小时". Sex "1" selects nan,
        // and any other value, null included, selects nv. A missing certification shows "暂无认证".
        helper.setText(R.id.tv_teach_user_name, item.getNickName())
                .setText(R.id.tv_teach_coin, item.getTeaPrice())
                .setText(R.id.tv_reach_user_tip, TextUtils.isEmpty(item.getTeaCert()) ? "暂无认证" : item.getTeaCert())
                .setText(R.id.tv_teach_time, String.format("执教%d小时", item.getTeaDuration() / 60))
                .setImageResource(R.id.iv_teach_user_sex, "1".equals(item.getSex()) ? R.drawable.nan : R.drawable.nv)
                .addOnClickListener(R.id.ll_teach_coin)
                .addOnClickListener(R.id.ll_teach_comment);
        // Hidden on every bind, so the layout's comment arrow never shows in this list.
        helper.getView(R.id.iv_teach_comment_nav).setVisibility(View.GONE);

        // Only the first positive id in the order school, organization, teacher, expert, mak sets
        // the label; if none is positive, the label image is cleared.
        if (item.getSchoolId() > 0) {
            helper.setImageResource(R.id.iv_teach_user_label, R.drawable.xuexiao);
        } else if (item.getOrgId() > 0) {
            helper.setImageResource(R.id.iv_teach_user_label, R.drawable.jigou);
        } else if (item.getTeaId() > 0) {
            helper.setImageResource(R.id.iv_teach_user_label, R.drawable.laoshi);
        } else if (item.getExpId() > 0) {
            helper.setImageResource(R.id.iv_teach_user_label, R.drawable.zhuanjia);
        } else if (item.getMakId() > 0) {
            helper.setImageResource(R.id.iv_teach_user_label, R.drawable.shiming);
        } else {
            helper.setImageDrawable(R.id.iv_teach_user_label, null);
        }

        StarBarView starBarView = helper.getView(R.id.sb_teach_grade);
        if (item.getTeaScoreNum() > 0) {
            // The stars are half the average score, so 27 over 3 raters gives 4.5. The text below
            // shows the average, 9.0.
            starBarView.setStarRating(item.getTeaScore() / (float) item.getTeaScoreNum() / 2);//总分数除以评分人数
            helper.setText(R.id.tv_teach_score, String.format("%.1f分", ((double) item.getTeaScore() / item.getTeaScoreNum())));
        } else {
            // With no raters the division is skipped, which avoids a zero divisor, and both views
            // show zero.
            starBarView.setStarRating(0);
            helper.setText(R.id.tv_teach_score, String.format("0分"));
        }
        int commentNum = item.getTeaScoreNum();
        if (commentNum > 0) {
            // The count text is cleared when there are no ratings.
            helper.setText(R.id.tv_teach_comment_num, "评论" + commentNum + "条");
        } else {
            helper.setText(R.id.tv_teach_comment_num, "");
        }

        TagFlowLayout tagGradeSubject = helper.getView(R.id.tag_user_grade);
        List<String> tagGradeSubjects = new ArrayList<>();
        String domain = item.getTeaDomain();
        if (!TextUtils.isEmpty(domain)) {
            // split drops trailing empty strings but keeps inner ones, so "a,,b" yields three tags
            // with a blank one in the middle.
            String[] subjects = domain.split(",");
            for (String subject : subjects) {
                tagGradeSubjects.add(subject);
            }
        }
        TagAdapter<String> tagGradeAdapter = new TagAdapter<String>(tagGradeSubjects) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // mContext must be an Activity here, otherwise the cast throws ClassCastException.
                TextView tv = (TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_tag_subject, tagGradeSubject, false);
                tv.setText(s);
                return tv;
            }
        };
        tagGradeSubject.setAdapter(tagGradeAdapter);
    }
}
