/*
 * Binds home live entries whose item type picks one of four layouts: 0 item_live_preview, 1
 * item_live_live, 2 item_live_finish, 3 item_live_playback. Every row gets avatar, title, name and
 * either a price or a free mark; status then decides which extra fields are filled.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemHomeLive;
import com.briletix.faqs.student.R;

import java.util.List;

public class LiveMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemHomeLive, BaseViewHolder> {
	public LiveMultiAdapter(List<MultiItemHomeLive> data) {
		super(data);
		// The layout is chosen from the entity's item type, one layout per value.
		addItemType(1, R.layout.item_live_live);
		addItemType(0, R.layout.item_live_preview);
		addItemType(3, R.layout.item_live_playback);
		addItemType(2, R.layout.item_live_finish);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiItemHomeLive item) {
		MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));

		helper.setText(R.id.tvTitle, "          " + item.getTitle())
			.setText(R.id.tvName, item.getNickName());
		String coin = item.getCurrentPrice();

		// A non-numeric price makes parseDouble throw NumberFormatException; "0" or a negative
		// value counts as free.
		if (!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0) {
			helper.setGone(R.id.llCoin, true).setGone(R.id.tvFree, false).setText(R.id.tvCoin, MyUtils.convertCoin(coin));
		} else {
			helper.setGone(R.id.llCoin, false).setGone(R.id.tvFree, true);
		}
		int status = item.getStatus();
		// Switches on status, not item type; status 2 sets only the time and loads no cover, and
		// values outside 0 to 3 set nothing beyond the common fields.
		switch (status) {
			case 0:
				MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, helper.getView(R.id.rivCover));
				helper.setText(R.id.tvTime, DateHelper.getMDHM(item.getStartTime()) + "开播");
				break;
			case 1:
				MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, helper.getView(R.id.rivCover));
				helper.setText(R.id.tvHot, "" + item.getHot());
				break;
			case 2:
				helper.setText(R.id.tvTime, DateHelper.getMDHM(item.getStartTime()) + "开播");
				break;
			case 3:
				// The duration is in seconds and turned into text by DateHelper.secToTime.
				int seconds = item.getDuration();
				String duration = DateHelper.secToTime(seconds);
				MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, helper.getView(R.id.rivCover));
				helper.setText(R.id.tvMark, ""+item.getComment())
					.setText(R.id.tvShare, ""+item.getShare());
				helper.setText(R.id.tvDuration, duration);
				break;
		}
	}
}
