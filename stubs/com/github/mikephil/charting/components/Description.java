// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * Holds no text, unlike the library's Description, which keeps a label.
 */
public class Description extends ComponentBase {
}
