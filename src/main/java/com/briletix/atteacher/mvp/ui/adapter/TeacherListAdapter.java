/*
 * Binds a ranked teacher row: avatar, nickname, a badge for the top three positions, grade and
 * subjects, learner count, price per minute, and a star rating from the average score. Avatar
 * paths starting with "http" load as given and others go through Constants.addPrexUrl. record_tx
 * serves as the placeholder and error image.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.entity.Teacher;
import com.briletix.faqs.student.R;

/**
 * 老师列表适配器
 *
 */
public class TeacherListAdapter extends BaseQuickAdapter<Teacher, BaseViewHolder> {

    public TeacherListAdapter() {
        super(R.layout.item_teacher_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teacher item) {
        helper.setText(R.id.tv_name, item.getNickName());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);

        String imgUrl = item.getPhoto();
        if (TextUtils.isEmpty(imgUrl)) {
            // An empty path still starts a Glide request. It ends on the record_tx options and
            // replaces any image left from a recycled row.
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_head));
            } else {
                Glide.with(mContext)
                        .load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_head));
            }
        }
        // Rank comes from the row's layout position. Positions 0, 1 and 2 show 第1名 on lightred5,
        // 第2名 on yelow and 第3名 on brown, and every later row hides the badge.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            helper.setText(R.id.tv_num, "第1名");
            helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_round_btn_lightred5);
            helper.setVisible(R.id.tv_num, true);
        } else if (position == 1) {
            helper.setText(R.id.tv_num, "第2名");
            helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_round_btn_yelow);
            helper.setVisible(R.id.tv_num, true);
        } else if (position == 2) {
            helper.setText(R.id.tv_num, "第3名");
            helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_round_btn_brown);
            helper.setVisible(R.id.tv_num, true);
        } else {
            helper.setVisible(R.id.tv_num, false);
        }
        //年级
        String gradeSubject = item.getGradeShort() + " " + item.getSubjects();
        // The placeholder appears only when both parts are empty; if just one is null, the
        // concatenation above prints it as "null".
        if (TextUtils.isEmpty(item.getGradeShort()) && TextUtils.isEmpty(item.getSubjects())) {
            helper.setText(R.id.tv_grade_subject, "年级科目暂无");
        } else {
            helper.setText(R.id.tv_grade_subject, gradeSubject);
        }
        helper.setText(R.id.tv_stu_num, item.getQuesTotal() + "人正在学习");
        helper.setText(R.id.tv_price, item.getQuestionPrice() + "学币/分钟");

        int totalNum = item.getScoreStuTotal();
        int totalScore = item.getScoreTotal();
        // Without raters the bar shows five stars. Otherwise the average is rounded up: 23 points
        // from 5 raters gives 4.6, shown as 5.
        int star = 5;
        if (totalNum > 0) {
            star = (int) Math.ceil(totalScore / (float) totalNum);
        }

        StarBarView starView = (StarBarView) helper.getView(R.id.sbv_starbar);
        // Only a negative average, which comes from negative totals, skips the update and leaves
        // the bar's previous rating.
        if (star >= 0) {
            starView.setStarRating(star);
        }
    }
}
