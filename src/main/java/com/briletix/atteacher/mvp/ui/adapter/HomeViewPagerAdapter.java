/*
 * Supplies the pages of a pager with a fixed count and lets one page be swapped for a new
 * fragment. instantiateItem records which fragment sits at each position. setChangePos marks a
 * position, and the next getItemPosition call for that fragment returns POSITION_NONE and stores a
 * new id for the position. Because getItemId then differs, FragmentPagerAdapter finds no fragment
 * under the new tag and calls getItem to build a new one. The order is setChangePos first, then a
 * data-set change notification.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListHomeFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.OthersFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.mine.MyFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
	private int size;
	/**
	 * Maps each position to the fragment last instantiated there; searched by reference in
	 * getItemPosition.
	 */
	Map<Integer, Fragment> fragments;
	/**
	 * Replacement ids for rebuilt positions; positions without an entry use the position itself as
	 * id.
	 */
	private Map<Integer, Long> itemIds;
	/**
	 * -1 means no position is pending; it goes back to -1 after the first POSITION_NONE.
	 */
	private int changePos = -1;

	public HomeViewPagerAdapter(FragmentManager fm, int size) {
		super(fm);
		this.size = size;
		fragments = new HashMap<>();
		itemIds = new HashMap<>();
	}

	@Override
	public long getItemId(int position) {
		// Once a page is rebuilt via changePos it gets a new id, so FragmentPagerAdapter does not
		// reuse the old fragment; otherwise the id stays stable.
		long itemId = position;
		Long changedId = itemIds.get(position);
		if (changedId != null) {
			itemId = changedId;
		}
		return itemId;
	}

	@Override
	public Object instantiateItem (ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		Log.e("HomeViewPagerAdapter", "位置：" + position);
		// Positions 0 to 4 map to the five tab fragments; any other position, reachable only when
		// size is above 5, gets an empty Fragment.
		switch (position) {
			case 0:
				fragment = HomeNewFragment.newInstance();
				break;
			case 1:
				fragment = TabAlbumListHomeFragment.newInstance(1);
				break;
			case 2:
				fragment = FindFragment.newInstance();
				break;
			case 3:
				fragment = OthersFragment.newInstance();
				break;
			case 4:
				fragment = MyFragment.newInstance();
				break;
			default:
				fragment = new Fragment();
		}
		return fragment;
	}

	public void setChangePos(int changePos) {
		this.changePos = changePos;
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public int getItemPosition(Object object) {
		int pos = POSITION_UNCHANGED;
		Integer index = null;
		Iterator<Map.Entry<Integer, Fragment>> set = fragments.entrySet().iterator();
		while(set.hasNext()) {
			Map.Entry<Integer, Fragment> item = set.next();
			// Reference comparison, so only the exact instance stored by instantiateItem matches.
			if(item.getValue() == object) {
				index = item.getKey();
				break;
			}
		}
		// A fragment not in the map is also dropped. Example: setChangePos(2) and a notify; the
		// fragment at 2 gets POSITION_NONE, position 2 takes its hashCode as id, and changePos
		// returns to -1, so the other pages stay.
		if(index == null || index == changePos) {
			if (index != null) {
				itemIds.put(index, (long) object.hashCode());
			}
			pos = POSITION_NONE;
			changePos = -1;
		}
		return pos;
	}
}
