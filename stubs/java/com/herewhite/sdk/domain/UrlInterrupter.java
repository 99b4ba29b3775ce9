// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** Rewrites the address of each resource the whiteboard loads. */
public interface UrlInterrupter {
    String urlInterrupter(String sourceUrl);
}
