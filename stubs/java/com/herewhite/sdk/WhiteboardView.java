// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import android.content.Context;
import android.view.View;

/** The surface the whiteboard is drawn on; with no whiteboard service nothing is drawn on it. */
public class WhiteboardView extends View {
    public WhiteboardView(Context context) {
        super(context);
    }
}
