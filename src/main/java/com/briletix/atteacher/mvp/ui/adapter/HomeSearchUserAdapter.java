/*
 * Binds one search-result entry per row of a user list: avatar, name, an optional one-line intro,
 * cert and UID with fallback texts, a badge chosen by the same id priority as the one-to-one list,
 * and a sex icon. No state is kept between rows; every branch sets the view it owns.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.faqs.student.R;

public class HomeSearchUserAdapter extends BaseQuickAdapter<ItemHomeSearch, BaseViewHolder> {

	public HomeSearchUserAdapter() {
		super(R.layout.item_home_search_user);
	}

	@Override
	protected void convert(BaseViewHolder helper, ItemHomeSearch item) {
		MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));

		helper.setText(R.id.tvName, item.getNickName())
			.setText(R.id.tvIntro, item.getOneWord());

		// setGone makes rlIntro GONE when the intro is null or empty and visible otherwise.
		if(TextUtils.isEmpty(item.getOneWord())) {
			helper.setGone(R.id.rlIntro, false);
		} else {
			helper.setGone(R.id.rlIntro, true);
		}

		if(TextUtils.isEmpty(item.getTeaCert())) {
			// A missing cert or code shows a fixed fallback text instead of leaving the field
			// blank.
			helper.setText(R.id.tvTip, "暂无资格认证");
		} else {
			helper.setText(R.id.tvTip, item.getTeaCert());
		}

		if(TextUtils.isEmpty(item.getCode())) {
			helper.setText(R.id.tvUID, "UID 暂无");
		} else {
			helper.setText(R.id.tvUID, item.getCode());
		}

		int schoolId = item.getSchoolId();
		int orgId = item.getOrgId();
		int teaId = item.getTeaId();
		int expId = item.getExpId();
		int makId = item.getMakId();

		// Same label priority as the one-to-one list; when no id is positive the logo is
		// cleared.
		if (schoolId > 0) {
			helper.setImageResource(R.id.ivLogo, R.drawable.xuexiao);
		} else if (orgId > 0) {
			helper.setImageResource(R.id.ivLogo, R.drawable.jigou);
		} else if (teaId > 0) {
			helper.setImageResource(R.id.ivLogo, R.drawable.laoshi);
		} else if (expId > 0) {
			helper.setImageResource(R.id.ivLogo, R.drawable.zhuanjia);
		} else if (makId > 0) {
			helper.setImageResource(R.id.ivLogo, R.drawable.shiming);
		} else {
			helper.setImageDrawable(R.id.ivLogo, null);
		}

		// Same rule as the one-to-one list: only "1" selects nan, anything else nv.
		if ("1".equals(item.getSex())) {
			helper.setImageResource(R.id.ivSex, R.drawable.nan);
		} else {
			helper.setImageResource(R.id.ivSex, R.drawable.nv);
		}

	}
}
