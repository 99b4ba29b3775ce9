/*
 * Binds live-course outline items to rows of the item_course_now layout, showing a cover image,
 * the title and a live indicator. The cover comes from an absolute URL, a prefixed relative path
 * or a bundled default, and the state text decides whether the audio view or the mask is shown.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.ItemLiveOutline;
import com.briletix.faqs.student.R;

public class NowLiveAdapter extends BaseQuickAdapter<ItemLiveOutline, BaseViewHolder> {

    public NowLiveAdapter() {
        super(R.layout.item_course_now);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemLiveOutline item) {
        // The default cover doubles as placeholder and error image, so a slow or failed load still
        // shows a cover.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.defaultcover);
        options.error(R.drawable.defaultcover);
        String imgUrl = item.getPic();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Any path beginning with "http" is loaded as given; anything else is treated as
            // relative and passed through Constants.addPrexUrl first.
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(mContext).load(imgUrl).apply(options).into((ImageView) helper.getView(R.id.iv_head));
            } else {
                Glide.with(mContext).load(Constants.addPrexUrl(imgUrl)).apply(options).into((ImageView) helper.getView(R.id.iv_head));
            }
        } else {
            // With no picture path, the bundled default cover is loaded directly instead of a URL.
            Glide.with(mContext).load(R.drawable.defaultcover).into((ImageView) helper.getView(R.id.iv_head));
        }
        helper.setText(R.id.tv_title, item.getCataTitle());
        // setGone(id, true) makes the view visible, so a live item shows the audio view and hides
        // the mask, and every other state does the reverse.
        if ("正在直播".equals(item.getState())) {
            helper.setGone(R.id.audioview, true);
            helper.setGone(R.id.tv_mask, false);
        } else {
            helper.setGone(R.id.audioview, false);
            helper.setGone(R.id.tv_mask, true);
        }
    }
}
