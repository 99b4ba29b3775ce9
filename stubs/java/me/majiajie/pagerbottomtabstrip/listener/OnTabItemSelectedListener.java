// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which the registry does not serve: only what this app calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** A tab other than the current one was selected. */
    void onSelected(int index, int old);

    /** The current tab was selected again. */
    void onRepeat(int index);
}
