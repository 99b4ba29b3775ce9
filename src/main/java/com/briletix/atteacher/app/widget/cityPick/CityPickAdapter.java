/*
 * Adapter for the city list, bound to the city_pick_result_item layout. updateData replaces the
 * whole list. scrollToSection finds the first city whose letter, as computed by
 * SectionItemDecoration.section, equals the given index, and scrolls it to the top. That assumes
 * the list is already sorted so each letter's cities are contiguous.
 */
package com.briletix.atteacher.app.widget.cityPick;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briletix.faqs.student.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list, sorted by pinyin; scrollToSection jumps to the first city of an index letter.
 */
public class CityPickAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    private LinearLayoutManager layoutManager;

    public CityPickAdapter() {
        super(R.layout.city_pick_result_item, new ArrayList<>());
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void updateData(List<City> cities) {
        // A null list becomes an empty one, so getData never returns null.
        setNewData(cities == null ? new ArrayList<>() : cities);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // A parent name is appended only when it is non-empty; name A with parent B shows "A, B".
        helper.setText(R.id.tvName, TextUtils.isEmpty(item.getParentName())
                ? item.getName() : item.getName() + ", " + item.getParentName());
        helper.setGone(R.id.ivLoc, false);
    }

    public void scrollToSection(String index) {
        List<City> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // The scan stops at the first match. If no city has that letter, or no layout manager
            // was set, nothing scrolls.
            if (SectionItemDecoration.section(data.get(i)).equals(index)) {
                if (layoutManager != null) layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
