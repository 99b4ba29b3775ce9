/*
 * Binds each live-preview entity to a row with cover, title, start time and a status text.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.faqs.student.R;

public class LiveActivityAdapter extends BaseQuickAdapter<MultiItemLivePreview, BaseViewHolder> {
	public LiveActivityAdapter() {
		super(R.layout.item_live_activity);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiItemLivePreview item) {
		MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultcoverrec, helper.getView(R.id.rivCover));

		helper.setText(R.id.tvTitle, item.getTitle())
			.setText(R.id.tvTime, item.getStartTime() + "开播");

		// Statuses 0, 1 and 2 each pick one text; any other value leaves tvState showing what it
		// already had.
		if (item.getStatus() == 0) {
			helper.setText(R.id.tvState, "未开播");
		} else if (item.getStatus() == 1) {
			helper.setText(R.id.tvState, "进行中");
		} else if (item.getStatus() == 2) {
			helper.setText(R.id.tvState, "已结束");
		}

	}
}
