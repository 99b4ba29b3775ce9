/*
 * Binds a course entity to a live-course card: struck-through original price, cover, title, a
 * one-character subject mark, current price, class hours, date range and a count. The cover URL is
 * used as is when it starts with "http"; otherwise Constants.addPrexUrl builds the address.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;
import com.briletix.faqs.student.R;

public class LiveAdapter extends BaseQuickAdapter<ItemMyCourse, BaseViewHolder> {

	public LiveAdapter() {
		super(R.layout.item_course_live);
	}

	@Override
	protected void convert(BaseViewHolder helper, ItemMyCourse item) {
		TextView tv = helper.getView(R.id.tv_price_del);
		String price = item.getCostPrice();
		// A null or empty cost price shows "￥0".
		if (!TextUtils.isEmpty(price)) {
			tv.setText("￥" + price);
		} else {
			tv.setText("￥0");
		}

		// Paint.setFlags replaces the paint's flags with the strike-through flag, so the original
		// price is crossed out.
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Placeholder and error image are both card; these options apply only to a non-empty URL,
		// while the empty case loads defaultcover directly.
		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.card);
		options.error(R.drawable.card);
		String imgUrl = item.getPic();
		if (!TextUtils.isEmpty(imgUrl)) {
			if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
				Glide.with(mContext).load(imgUrl).apply(options).into((ImageView) helper.getView(R.id.iv_head));
			} else {
				Glide.with(mContext).load(Constants.addPrexUrl(imgUrl)).apply(options).into((ImageView) helper.getView(R.id.iv_head));
			}
		} else {
			Glide.with(mContext).load(R.drawable.defaultcover).into((ImageView) helper.getView(R.id.iv_head));
		}
		helper.setText(com.lxj.xpopupext.R.id.tv_title, item.getTitle());
		// The subject id becomes a string key for subjectMap; a missing name hides the mark,
		// otherwise only its first character shows.
		String subjectId = "" + item.getSubjectId();
		String subjectName = TabData.subjectMap.get(subjectId);
		if (!TextUtils.isEmpty(subjectName)) {
			helper.setText(R.id.tv_subject, subjectName.substring(0, 1));
			helper.setVisible(R.id.tv_subject, true);
		} else {
			helper.setGone(R.id.tv_subject, false);
		}
		helper.setText(R.id.tv_price, item.getCurPrice());
		helper.setText(R.id.tv_hour, item.getClassHour() + "课时");
		helper.setText(R.id.tv_time, item.getFromDate() + " 至 " + item.getToDate());

		int num = item.getCount();
		// Only counts above 300 show the number: 301 shows "301", while 300 and below show "<
		// 300".
		if (num > 300) {
			helper.setText(R.id.tv_num, "" + num);
		} else {
			helper.setText(R.id.tv_num, "< 300");
		}
	}
}
