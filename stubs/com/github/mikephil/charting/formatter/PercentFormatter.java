// Stand-in for MPAndroidChart 2.2 (a chart renderer, not served here): only the members this app calls.
package com.github.mikephil.charting.formatter;

public class PercentFormatter implements ValueFormatter {
}
