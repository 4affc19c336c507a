// Stand-in for MPAndroidChart 2.2 (a chart renderer, not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet implements IPieDataSet {
    private final List<Entry> entries;
    private final String label;
    private int[] colors;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
