// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), not served by any registry here.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

/**
 * Concrete with no drawing methods, unlike the library's abstract renderer.
 */
public class DataRenderer {
    private final Paint paintRender = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The paint the chart draws its lines with. */
    public Paint getPaintRender() {
        return paintRender;
    }
}
