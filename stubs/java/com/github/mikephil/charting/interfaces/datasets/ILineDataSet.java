// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** Marks a data set a LineChart can draw (LineDataSet). */
public interface ILineDataSet {
}
