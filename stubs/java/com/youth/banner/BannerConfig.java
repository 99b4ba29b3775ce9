// Stand-in for Banner 1.4 (com.youth.banner), which the registry serves only in the 2.x API: only what this app calls.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** A row of dots, one per image, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
}
