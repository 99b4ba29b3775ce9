/*
 * Serves a fixed number of pager pages. Page 0 is HomeTempFragment, page 1 is MyCourseFragment,
 * and any other page is a blank Fragment. To rebuild one page, setChangePos marks it. On the next
 * data-set change, getItemPosition answers POSITION_NONE for the fragment at that position and
 * stores its hash as the new item id. FragmentPagerAdapter then finds no fragment under the new
 * tag and calls getItem for a fresh one. instantiateItem keeps the position-to-fragment map that
 * getItemPosition searches.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briletix.atteacher.mvp.ui.fragment.home.HomeTempFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.MyCourseFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HomeOldViewPagerAdapter extends FragmentPagerAdapter {
    private int size;
    Map<Integer, Fragment> fragments;
    /**
     * A value of -1 means no rebuild is pending.
     */
    private int changePos = -1;//记录需要修改的位置
    /**
     * Holds item-id overrides per position. Positions without an entry use the position itself.
     */
    private Map<Integer, Long> itemIds = new HashMap<>();
    public HomeOldViewPagerAdapter(FragmentManager fm, int size) {
        super(fm);
        this.size = size;
        fragments = new HashMap<>();
    }


    /**
     * Returning the replaced fragment's hash once a position is refreshed makes the pager treat
     * the recreated fragment at the same position as a new item.
     */
    @Override
    public long getItemId(int position) {
        // For example, position 1 has id 1 until it is refreshed. After that its id becomes the
        // replaced fragment's hash, so the fragment tag changes.
        long id = position;
        Long itemId = itemIds.get(position);
        if(itemId != null)
            id = itemId;
        return id;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {//重写该方法的目的是为了获取需要刷新的Frgment
        Object obj = super.instantiateItem(container, position);

        Fragment fragment = (Fragment) obj;
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("HomeViewPagerAdapter", "位置：" + position);


        Fragment fragment;
        switch (position){


            case 0:
                fragment = HomeTempFragment.newInstance();
                break;

            case 1:
                fragment = MyCourseFragment.newInstance();
                break;
            default:
                fragment = new Fragment();
                break;
        }


        return fragment;
    }

    /**
     * 设置需要修改的位置
     * @param changePos
     */
    public void setChangePos(int changePos) {
        this.changePos = changePos;
    }

    @Override
    public int getItemPosition(Object object) {
        Iterator<Map.Entry<Integer, Fragment>> set = fragments.entrySet().iterator();
        Integer pos = null;
        while (set.hasNext()){
            Map.Entry<Integer, Fragment> item = set.next();
            if(item.getValue() == object){
                pos = item.getKey();
                break;
            }
        }
        int change = POSITION_UNCHANGED;
        // Unknown fragments are dropped too. changePos is cleared on the first POSITION_NONE, so
        // one request rebuilds at most one page.
        if(pos == null || pos == changePos){
            change = POSITION_NONE;
            changePos = -1;
            if(pos != null)
                itemIds.put(pos, (long) object.hashCode());
        }
        return change;
    }

    @Override
    public int getCount() {
        // The count is fixed at construction.
        return size;
    }
}
