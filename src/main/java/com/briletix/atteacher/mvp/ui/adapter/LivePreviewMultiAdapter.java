/*
 * Binds live previews, choosing a layout by item type, with types 2 and 3 sharing the finished
 * layout. Each row shows cover, price or free mark, title, code and start time. The more button
 * shows only on rows whose stuId equals myId, and its taps go to the child click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.faqs.student.R;

import java.util.List;

public class LivePreviewMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemLivePreview, BaseViewHolder> {

	/**
	 * Stays 0 until the method LivePreviewMultiAdapter() is called, which copies the id of
	 * XswApplication.APP.user when a user is set.
	 */
	int myId = 0;

	public LivePreviewMultiAdapter(List<MultiItemLivePreview> data) {
		super(data);
		addItemType(1, R.layout.item_live_preview_start);
		addItemType(0, R.layout.item_live_preview_not_start);
		addItemType(2, R.layout.item_live_preview_finish);
		addItemType(3, R.layout.item_live_preview_finish);
	}

	/**
	 * Declared void, so this is an ordinary method, not a constructor, and runs only when called.
	 */
	public void LivePreviewMultiAdapter() {
		AppUser user = XswApplication.APP.user;
		if(user != null) {
			myId = user.getId();
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiItemLivePreview item) {
		MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultcoverrec, helper.getView(R.id.ivPic));
		String coin = item.getCurrentPrice();
		if(!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0) {
			helper.setGone(R.id.llCoin, true).setText(R.id.tvCoin, MyUtils.convertCoin(coin)).setGone(R.id.tvFree, false);
		} else {
			helper.setGone(R.id.llCoin, false).setGone(R.id.tvFree, true);
		}
		helper.setText(R.id.tvTitle, item.getTitle())
			.setText(R.id.tvCode, item.getCode())
			.setText(R.id.tvTime, item.getStartTime().substring(0,16));

		helper.getItemViewType();

		// While myId is still 0, only items whose stuId is 0 show ivMore.
		if(myId != item.getStuId()) {
			helper.setGone(R.id.ivMore, false);
		} else {
			helper.setGone(R.id.ivMore, true);
		}
		helper.addOnClickListener(R.id.ivMore);
	}
}
