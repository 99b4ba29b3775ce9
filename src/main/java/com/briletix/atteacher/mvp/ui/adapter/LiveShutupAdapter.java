/*
 * Lists users with avatar and name and one action button per row chosen by state; taps on either
 * button go to the adapter's child click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemForbidden;
import com.briletix.faqs.student.R;

public class LiveShutupAdapter extends BaseQuickAdapter<ItemForbidden, BaseViewHolder> {

	public LiveShutupAdapter() {
		super(R.layout.item_live_shutup_manage_list);
	}

	@Override
	protected void convert(BaseViewHolder helper, ItemForbidden item) {
		MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));
		helper.setText(R.id.tvName, item.getNickName());

		// State 0 shows tvDel and hides tvShutup; any other state shows tvShutup instead.
		if(item.getState() == 0) {
			helper.setGone(R.id.tvDel, true);
			helper.setGone(R.id.tvShutup, false);
		} else {
			helper.setGone(R.id.tvDel, false);
			helper.setGone(R.id.tvShutup, true);
		}

		// Both are registered on every bind; the one that is GONE cannot be tapped.
		helper.addOnClickListener(R.id.tvDel);
		helper.addOnClickListener(R.id.tvShutup);

	}
}
