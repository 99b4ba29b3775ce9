/*
 * Binds one search-result entry per row of a one-to-one list: avatar, texts, a single badge picked
 * from the entity's ids, a star bar, a sex icon and two tag rows built from comma-separated
 * strings. The two tag lists are fields shared by every row. Each convert clears and refills them,
 * then wraps them in a new TagAdapter. Taps on the buy button, the count area and the down arrow
 * go to the adapter's child click listener instead of the row click.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchOne2OneAdapter extends BaseQuickAdapter<ItemHomeSearch, BaseViewHolder> {
	/**
	 * Reused for every row and cleared at the start of each bind, so it holds only the subjects of
	 * the row being bound.
	 */
	List<String> tagGradeSubjects = new ArrayList<>();
	List<String> tagTimes = new ArrayList<>();
	/**
	 * Hold the TagAdapter created by the latest bind; each bind replaces both.
	 */
	TagAdapter subjectAdapter;
	TagAdapter timeAdapter;

	public HomeSearchOne2OneAdapter() {
		super(R.layout.item_find_one_to_one);
	}

	@Override
	protected void convert(BaseViewHolder helper, ItemHomeSearch item) {
		MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));

		helper.setText(R.id.tvName, item.getNickName())
			.setText(R.id.tvCoin, item.getTeaPrice())
			.setText(R.id.tvTip, item.getTeaCert())
			.setText(R.id.tvScore, String.format("%d分", item.getTeaScore()))
			.setText(R.id.tvTime, String.format("执教%d小时", item.getTeaDuration() / 60))
			.setText(R.id.tvIntro, item.getTeaSummary());

		int schoolId = item.getSchoolId();
		int orgId = item.getOrgId();
		int teaId = item.getTeaId();
		int expId = item.getExpId();
		int makId = item.getMakId();

		// Only one label is shown, chosen by this priority: school, then org, teacher, expert,
		// mak. With no id above zero the label image is cleared.
		if (schoolId > 0) {
			helper.setImageResource(R.id.ivLabel, R.drawable.xuexiao);
		} else if (orgId > 0) {
			helper.setImageResource(R.id.ivLabel, R.drawable.jigou);
		} else if (teaId > 0) {
			helper.setImageResource(R.id.ivLabel, R.drawable.laoshi);
		} else if (expId > 0) {
			helper.setImageResource(R.id.ivLabel, R.drawable.zhuanjia);
		} else if (makId > 0) {
			helper.setImageResource(R.id.ivLabel, R.drawable.shiming);
		} else {
			helper.setImageDrawable(R.id.ivLabel, null);
		}

		StarBarView sb = helper.getView(R.id.starbar);
		if (item.getTeaScoreNum() > 0) {
			// Half the average: a score of 45 over 5 ratings gives 4.5 stars. The check above
			// prevents division by zero.
			sb.setStarRating(item.getTeaScore() / (float) item.getTeaScoreNum() / 2);
		} else {
			sb.setStarRating(0);
		}

		// Only the exact string "1" selects the nan icon; null, empty or any other value selects
		// nv.
		if ("1".equals(item.getSex())) {
			helper.setImageResource(R.id.ivSex, R.drawable.nan);
		} else {
			helper.setImageResource(R.id.ivSex, R.drawable.nv);
		}

		TagFlowLayout tagGradeSubject = helper.getView(R.id.tagGradeSubject);
		tagGradeSubjects.clear();
		String domain = item.getTeaDomain();
		if(!TextUtils.isEmpty(domain)) {
			// String.split drops trailing empty strings, so "a,b," gives two tags, while "a,,b"
			// keeps an empty middle tag.
			String[] subjects = domain.split(",");
			for(String str : subjects) {
				tagGradeSubjects.add(str);
			}
		}
		tagGradeSubject.setAdapter(subjectAdapter = new TagAdapter<String>(tagGradeSubjects) {
			@Override
			public View getView(FlowLayout parent, int position, String s) {
				// mContext must be an Activity, or the cast throws ClassCastException when a tag
				// is inflated; attachToRoot is false so the flow layout adds the view itself.
				TextView tv = (TextView) ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_tag_subject, tagGradeSubject, false);
				tv.setText(s);
				return tv;
			}
		});

		TagFlowLayout tagTime = helper.getView(R.id.tagTime);
		tagTimes.clear();
		String teaTime = item.getTeaTime();
		if(!TextUtils.isEmpty(teaTime)) {
			String[] times = teaTime.split(",");
			for(String str : times) {
				tagTimes.add(str);
			}
		}
		tagTime.setAdapter(timeAdapter =new TagAdapter<String>(tagTimes) {
			@Override
			public View getView(FlowLayout parent, int position, String s) {
				TextView tv = (TextView) ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_tag_tea_time, tagTime, false);
				tv.setText(s);
				return tv;
			}
		});

		// Registers these child views so their clicks reach the adapter's OnItemChildClickListener
		// rather than the row click.
		helper.addOnClickListener(R.id.tvBuy);
		helper.addOnClickListener(R.id.llNum);
		helper.addOnClickListener(R.id.ivDown);

	}
}
