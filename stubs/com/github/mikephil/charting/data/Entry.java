// Stand-in for MPAndroidChart 2.2 (a chart renderer, not served here): only the members this app calls.
package com.github.mikephil.charting.data;

/** One value of a chart and the index of its label. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
