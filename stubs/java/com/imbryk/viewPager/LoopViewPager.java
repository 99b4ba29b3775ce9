// Stand-in for LoopingViewPager by imbryk (com.imbryk.viewPager), which the registry does not serve: only what this app calls.
package com.imbryk.viewPager;

/** The app only uses the position helper, on a plain ViewPager. */
public class LoopViewPager {

    /** Maps a pager position onto 0..count-1, wrapping positions past the end. */
    public static int toRealPosition(int position, int count) {
        return count == 0 ? 0 : position % count;
    }
}
