/* Stand-in for MPAndroidChart (com.github.mikephil.charting), no registry serves it: only the members this app calls. */
package com.github.mikephil.charting.components;

/**
 * A y axis; the chart has one on each side.
 */
public class YAxis extends AxisBase {
}
