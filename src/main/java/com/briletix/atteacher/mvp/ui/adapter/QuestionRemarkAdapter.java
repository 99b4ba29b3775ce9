/*
 * Binds each QuestionRemark to a row showing avatar, nickname, time, a mark and the remark text,
 * with the layout supplied by the caller. Every field is set on both branches, so a recycled row
 * never keeps text or images from the remark it showed before.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.QuestionRemark;
import com.briletix.faqs.student.R;

public class QuestionRemarkAdapter extends BaseQuickAdapter<QuestionRemark, BaseViewHolder> {


    public QuestionRemarkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionRemark item) {
        // The same default avatar serves as placeholder while loading and as the error image.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.record_tx);
        options.error(R.drawable.record_tx);

        String imgUrl = item.getPhoto();
        if (!TextUtils.isEmpty(imgUrl)){
            // Paths that begin with http are loaded as they stand; any other non-empty path is
            // passed through Constants.addPrexUrl before loading.
            if (imgUrl.startsWith("http")||imgUrl.startsWith("https")){
                Glide.with(mContext).load(imgUrl)
                        .apply(options)
                        .into((ImageView)helper.getView(R.id.riv_head));
            }else {
                Glide.with(mContext).load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .into((ImageView)helper.getView(R.id.riv_head));
            }

        }else {
            // Clearing cancels any pending Glide request on the view, so a late load from the
            // previous row cannot replace the default avatar set next.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.riv_head));
            ((ImageView)helper.getView(R.id.riv_head)).setImageResource(R.drawable.record_tx);
        }
        String nickName = item.getNickName();
        // Empty fields are cleared, so a recycled row does not keep the text it showed before.
        if (!TextUtils.isEmpty(nickName)){
            helper.setText(R.id.name, nickName);
        }else {
            helper.setText(R.id.name, "");
        }

        String time = item.getCreateTime() ;
        if (!TextUtils.isEmpty(time)){
            helper.setText(R.id.time, time);
        }else {
            helper.setText(R.id.time, "");
        }
        //用户类型为100时不显示标记
        if (100 == item.getUserType()){
            // setVisible hides the mark for user type 100 and shows it for every other type.
            helper.setVisible(R.id.tv_mark,false);
        }else {
            helper.setVisible(R.id.tv_mark,true);
        }
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)){
            helper.setText(R.id.tv_content, content);
        }else {
            helper.setText(R.id.tv_content, "");
        }


    }
}
