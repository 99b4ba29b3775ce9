// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads one image of the image viewer into its view. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
