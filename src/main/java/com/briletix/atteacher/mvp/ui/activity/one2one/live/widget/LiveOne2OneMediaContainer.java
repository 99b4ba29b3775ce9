/*
 * Wraps a single full-size inner FrameLayout, created by every constructor, and exposes it through
 * getRawMediaContainer so callers can add media views there instead of to the wrapper itself.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveOne2OneMediaContainer extends FrameLayout {
    private FrameLayout mRawMediaContainer;

    public LiveOne2OneMediaContainer(Context context) {
        super(context);
        init(context);
    }

    public LiveOne2OneMediaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveOne2OneMediaContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the inner container exists as soon as the view is built.
     */
    private void init(Context context) {
        mRawMediaContainer = new FrameLayout(context);
        addView(mRawMediaContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getRawMediaContainer() {
        return this.mRawMediaContainer;
    }
}
