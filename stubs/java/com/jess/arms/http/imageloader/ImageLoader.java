// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.http.imageloader;

/** Injected into presenters by type only; the app loads its images through Glide directly. */
public final class ImageLoader {
}
