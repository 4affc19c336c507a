// Stand-in for MPAndroidChart 2.2 (a chart renderer, not served here): only the members this app calls.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            0xFF43A047, 0xFFE53935, 0xFFFDD835, 0xFF1E88E5, 0xFF8E24AA
    };
}
