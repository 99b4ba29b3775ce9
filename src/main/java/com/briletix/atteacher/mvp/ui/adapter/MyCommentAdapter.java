/*
 * Fills each row of a comment list from one ItemStuDetailComment: the teacher's avatar, name,
 * tags, creation time, comment text and star score. The row layout is whatever resource id the
 * caller passes to the constructor. convert binds these fields on each call, so that layout must
 * hold riv_head, name, tv_mark, time, tv_content and sbv_starbar.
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
import com.briletix.atteacher.mvp.model.entity.ItemStuDetailComment;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 我的评论
 * ================================================
 */
public class MyCommentAdapter extends BaseQuickAdapter<ItemStuDetailComment, BaseViewHolder> {



    public MyCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemStuDetailComment item) {
        // One RequestOptions serves all three load paths, so R.drawable.record_tx shows while a
        // load runs and again if it fails.
        RequestOptions options=new RequestOptions();
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);
        String imgUrl=item.getTeaPhoto();
        if (!TextUtils.isEmpty(imgUrl)){
           // A photo value that starts with http is loaded unchanged; any other non-empty value
           // goes through Constants.addPrexUrl before Glide loads it.
           if (imgUrl.startsWith("http") || imgUrl.startsWith("https") ){
               Glide.with(mContext)
                       .load(imgUrl)
                       .apply(options)
                       .into((ImageView) helper.getView(R.id.riv_head));
           }else {
               Glide.with(mContext)
                       .load(Constants.addPrexUrl(imgUrl))
                       .apply(options)
                       .into((ImageView) helper.getView(R.id.riv_head));
           }
        }else {
            // With no photo the default drawable itself is loaded into riv_head, which also
            // replaces any avatar Glide set there while the view held an earlier item.
            Glide.with(mContext)
                    .load(R.drawable.record_tx)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.riv_head));
        }
        helper.setText(R.id.name,item.getTeaName());
        // Tags are shown only when non-empty; setGone with false hides the view, so this
        // branch hides the view while clearing no text.
        if (TextUtils.isEmpty(item.getTags())){
            helper.setGone(R.id.tv_mark,false);
        }else{
            helper.setText(R.id.tv_mark,item.getTags());
            helper.setVisible(R.id.tv_mark,true);
        }
        helper.setText(R.id.time,item.getCreateTime());
        helper.setText(R.id.tv_content,item.getComment());
        StarBarView starbar = helper.getView(R.id.sbv_starbar);
        int score = item.getScore();
        // A score of zero or less resets the star bar, so a recycled row does not keep the
        // previous item's rating.
        if (score>0){
            starbar.setStarRating(score);
        }else {
            starbar.setStarRating(0);
        }
    }
}
