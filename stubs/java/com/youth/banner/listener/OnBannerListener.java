// Stand-in for Banner 1.4 (com.youth.banner), which the registry serves only in the 2.x API: only what this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
