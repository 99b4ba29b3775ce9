// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.components;

/** The stand-in draws no legend (the app turns its form off). */
public class Legend {

    public enum LegendForm { NONE }

    public void setForm(LegendForm form) {
    }
}
