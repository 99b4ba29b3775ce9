/*
 * Lists tutors with avatar and name, passing taps on ivDel to the adapter's child click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;
import com.briletix.faqs.student.R;

public class LiveTutorAdapter extends BaseQuickAdapter<ItemTutor, BaseViewHolder> {
	public LiveTutorAdapter() {
		super(R.layout.item_live_tutor_list);
	}

	@Override
	protected void convert(BaseViewHolder helper, ItemTutor item) {
		MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));
		helper.setText(R.id.tvName, item.getNickName());
		helper.addOnClickListener(R.id.ivDel);
	}
}
