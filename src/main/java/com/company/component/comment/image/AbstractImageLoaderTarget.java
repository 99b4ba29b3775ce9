/*
 * Base for custom load targets: only onResourceReady must be overridden, since the start, failure
 * and clear hooks do nothing by default.
 */
package com.company.component.comment.image;

import android.graphics.drawable.Drawable;

public abstract class AbstractImageLoaderTarget<R> {

    public void onLoadStarted() {
    }

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public abstract void onResourceReady(R resource);

    public void onLoadCleared(Drawable placeholder) {
    }

}
