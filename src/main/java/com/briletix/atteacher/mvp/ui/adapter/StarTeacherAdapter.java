/*
 * Binds one teacher ranking row: an avatar loaded through Glide, name, grade and subjects, a star
 * rating and a learner count. The star count is the rounded-up average of the rating total over
 * the number of raters, or 5 when nobody has rated.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.entity.ItemTeaRank;
import com.briletix.faqs.student.R;

import java.util.List;

public class StarTeacherAdapter extends BaseQuickAdapter<ItemTeaRank, BaseViewHolder> {

    public StarTeacherAdapter(List<ItemTeaRank> data) {
        super(R.layout.item_star_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTeaRank item) {

        // The same avatar drawable serves as both the placeholder while loading and the image
        // shown on load failure.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);

        String imgUrl = item.getPhoto();

        if (!TextUtils.isEmpty(imgUrl)) {
            //判断网址是否以http或者https开头，如果不是，则加上prefixURL
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                //加载网络图片
                Glide.with(mContext).load(imgUrl).apply(options)
                        .format(DecodeFormat.PREFER_RGB_565).into((RoundedImageView) helper.getView(R.id.iv_head));

            } else {
                // Paths not starting with "http" are passed through Constants.addPrexUrl before
                // loading.
                Glide.with(mContext).load(Constants.addPrexUrl(imgUrl)).apply(options)
                        .format(DecodeFormat.PREFER_RGB_565).into((RoundedImageView) helper.getView(R.id.iv_head));
            }

        } else {
            // Clearing cancels any Glide request still pending on this recycled view, so an
            // earlier avatar cannot load over the default.
            Glide.with(mContext).clear((RoundedImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.record_tx);
        }

        helper.setText(R.id.tv_name, item.getNickName() + " ");
        helper.setText(R.id.tv_grade_subject, item.getGradeShort() + " " + item.getSubjects());


        //计算老师评星
        int scoreStuTotal = item.getScoreStuTotal();//评分人数

        int scoreTotal = item.getScoreTotal();//评分

        int starNum = 5;
        if (scoreStuTotal > 0) {
            // Float division and then a ceiling; for example, a total of 23 from 5 raters gives
            // 4.6, which becomes 5 stars.
            starNum = (int) Math.ceil((float) scoreTotal / scoreStuTotal);//向上取整
        }

        StarBarView starView = (StarBarView) helper.getView(R.id.sbv_starbar);
        // A rating of zero is applied too, so the view does not keep its previous rating.
        if (starNum >= 0) {
            starView.setStarRating(starNum);
        }

        // The question total is shown followed by the 人正在学习 suffix.
        helper.setText(R.id.tv_tip, item.getQuesTotal() + "人正在学习");

    }


}
