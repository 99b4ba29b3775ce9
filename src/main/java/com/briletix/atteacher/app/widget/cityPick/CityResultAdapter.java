/*
 * An adapter for the horizontal strip of picked cities. Each item shows the name, with the parent
 * name appended when present, and is highlighted when checked. insertOneCity puts the newest city
 * first and keeps at most three entries. updateCheck moves the check mark, and getCurCity returns
 * the checked entry to the picker view.
 */
package com.briletix.atteacher.app.widget.cityPick;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class CityResultAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    public CityResultAdapter() {
        super(R.layout.city_pick_result_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        if (TextUtils.isEmpty(item.getParentName())) {
            helper.setText(R.id.tvName, item.getName());
        } else {
            helper.setText(R.id.tvName, item.getName() + ", " + item.getParentName());
        }
        // The selected state and the text colour both follow isCheck, so a checked entry is shown
        // in the primary colour.
        LinearLayout ll = helper.getView(R.id.llRes);
        if (item.isCheck()) {
            ll.setSelected(true);
            helper.setTextColor(R.id.tvName, XswApplication.APP.getResources().getColor(com.aliyun.vodplayer.R.color.colorPrimary));
        } else {
            ll.setSelected(false);
            helper.setTextColor(R.id.tvName, XswApplication.APP.getResources().getColor(R.color.color_333333));
        }
        // The visibility of the location icon follows isLocal.
        helper.setGone(R.id.ivLoc, item.isLocal());
    }

    public void updateData(List<City> mResCities) {
        // The adapter keeps the caller's list object itself, so later changes the caller makes to
        // that list show up here.
        this.mData = mResCities;
        notifyDataSetChanged();
    }

    public City getCurCity() {
        City curCity = null;
        // The first checked entry wins; the result is null when none is checked.
        for (City city : mData) {
            if (city.isCheck()) {
                curCity = city;
                break;
            }
        }
        return curCity;
    }

    public void insertOneCity(City curCity) {
        // Duplicates are detected with List.contains, which relies on City's equals.
        if (hasSameCity(curCity)) {
            return;
        }
        // 新选的城市放在最前，最多保留三个
        List<City> newCities = new ArrayList<>();
        // mData must hold at least one entry. With one entry the result is [new, old]. Otherwise
        // only the first two entries are kept, in swapped order: [A, B, C] plus D gives [D, B, A].
        if (mData.size() == 1) {
            newCities.add(curCity);
            newCities.add(mData.get(0));
        } else {
            newCities.add(curCity);
            newCities.add(mData.get(1));
            newCities.add(mData.get(0));
        }
        setNewData(newCities);
        updateCheck(0);
    }

    public boolean hasSameCity(City curCity) {
        return mData.contains(curCity);
    }

    public void updateCheck(int checkPos) {
        int size = mData.size();
        // A single entry is left as it is, with its check and reset flags untouched.
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {
            City city = mData.get(i);
            // Every entry loses its reset flag, including the one that becomes checked.
            city.setReset(false);
            if (i == checkPos) {
                city.setCheck(true);
            } else {
                city.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }
}
