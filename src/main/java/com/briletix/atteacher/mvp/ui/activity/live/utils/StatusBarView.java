package com.briletix.atteacher.mvp.ui.activity.live.utils;

import android.content.Context;
import android.view.View;

/**
 * A view the height of the status bar, drawn over it to tint it.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }
}
