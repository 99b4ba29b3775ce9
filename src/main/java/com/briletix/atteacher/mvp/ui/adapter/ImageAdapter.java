/*
 * Shows one image per row from its src with Glide and marks rows whose state is true.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.Images;
import com.briletix.faqs.student.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<Images, BaseViewHolder> {
	/**
	 * The layout comes from the caller and must contain iv_img and iv_transparent.
	 */
	public ImageAdapter(int layoutResId, List<Images> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Images item) {
		Glide.with(mContext).load(item.getSrc()).into((ImageView) helper.getView(R.id.iv_img));
		// True draws the rounded stroke behind iv_img and hides the iv_transparent overlay; false
		// gives a white background and shows the overlay.
		if (item.getState()) {
			helper.setBackgroundRes(R.id.iv_img, R.drawable.shape_round_stroke5);
			helper.setGone(R.id.iv_transparent, false);
		} else {
			helper.setBackgroundRes(R.id.iv_img, com.just.agentweb.R.color.white);
			helper.setGone(R.id.iv_transparent, true);
		}
	}
}
