/* Stand-in for MPAndroidChart (com.github.mikephil.charting), no registry serves it: only the members this app calls. */
package com.github.mikephil.charting.components;

/**
 * The legend: a short line in each data set's color followed by its label. This app places it at
 * the top right, inside the plot, and that is where the chart draws it.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {
        LINE
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public void setForm(LegendForm form) {
        // LINE is the only form there is.
    }

    public void setDrawInside(boolean drawInside) {
        // Drawn inside the plot always, which is what this app asks for.
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        // TOP is the only alignment there is.
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        // RIGHT is the only alignment there is.
    }
}
