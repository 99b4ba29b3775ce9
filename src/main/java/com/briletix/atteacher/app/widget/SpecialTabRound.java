/*
 * Navigation item identical to SpecialTab except for a 44 dp icon instead of 24 dp.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;

/**
 * 底部导航中间的圆形大图标项
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
    }

    @Override
    protected int iconSize() {
        return 44;
    }
}
