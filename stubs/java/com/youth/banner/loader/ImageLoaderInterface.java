// Stand-in for Banner 1.4 (com.youth.banner), which the registry serves only in the 2.x API: only what this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows one image item in it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
