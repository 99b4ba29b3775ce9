// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which the registry does not serve: only what this app calls.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** Keeps which tab of the strip is selected and tells the listeners when it changes. */
public class NavigationController {
    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) setSelect(0, false);
    }

    public int getItemCount() {
        return mItems.size();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setSelect(int index) {
        setSelect(index, true);
    }

    /** Selects a tab; with listener false the listeners are not told. */
    public void setSelect(int index, boolean listener) {
        int old = mSelected;
        if (index != old) {
            if (old >= 0) mItems.get(old).setChecked(false);
            mItems.get(index).setChecked(true);
            mSelected = index;
        }
        if (!listener) return;
        for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
            if (index == old) l.onRepeat(index);
            else l.onSelected(index, old);
        }
    }
}
