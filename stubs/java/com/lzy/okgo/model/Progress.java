// Stand-in for OkGo 3 (com.lzy.okgo), which the registry does not serve: only what this app calls, sent on the
// served OkHttp 3.
package com.lzy.okgo.model;

/** How far an upload has got: fraction is the part of totalSize (bytes) sent, from 0 to 1. */
public class Progress {
    public float fraction;
    public long totalSize;
}
