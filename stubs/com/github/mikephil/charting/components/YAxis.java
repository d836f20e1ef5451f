// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), not served by any registry here.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition mPosition;

    /**
     * Only INSIDE_CHART; the library also has OUTSIDE_CHART.
     */
    public enum YAxisLabelPosition {
        INSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }
}
