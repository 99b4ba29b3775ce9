// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: only what this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets one chart draws. */
public abstract class ChartData {
    private final List<DataSet<?>> mDataSets = new ArrayList<>();

    ChartData(List<?> dataSets) {
        for (Object set : dataSets) mDataSets.add((DataSet<?>) set);
    }

    public List<DataSet<?>> getDataSets() {
        return mDataSets;
    }

    /** Shows or hides the value text over each entry of every data set. */
    public void setDrawValues(boolean enabled) {
        for (DataSet<?> set : mDataSets) set.setDrawValues(enabled);
    }
}
