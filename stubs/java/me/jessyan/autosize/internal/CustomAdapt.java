// Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: only what
// this app calls.
package me.jessyan.autosize.internal;

/** Screens that declare their own design size. */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
