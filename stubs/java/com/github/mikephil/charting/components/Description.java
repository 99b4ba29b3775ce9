// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.components;

/** The app only turns the description off; the stand-in draws none. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
