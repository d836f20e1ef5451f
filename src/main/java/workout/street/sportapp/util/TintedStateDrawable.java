/*
 * A state-list drawable that tints its content with one colour per drawable state, falling back to
 * a default colour. onStateChange picks the tint on every state change by matching the current
 * states against the colour map. The factories build the two common cases: one drawable tinted
 * differently when pressed, or two drawables where the checked one takes the checked colour.
 */
package workout.street.sportapp.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;
import java.util.Map;

public class TintedStateDrawable extends StateListDrawable {

    /**
     * Maps a state attribute, such as state_pressed, to the tint colour used while that state is
     * present; null means the default tint is always used.
     */
    private Map<Integer, Integer> colorMap;

    private int tintColor;

    public TintedStateDrawable() {
    }

    /**
     * The same drawable is added for every mapped state and as the empty-state fallback, so only
     * the tint changes between states, not the image.
     */
    public TintedStateDrawable(Drawable drawable, int defaultColor, Map<Integer, Integer> colorMap) {
        this.colorMap = colorMap;
        this.tintColor = defaultColor;

        drawable.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN);
        if (colorMap != null) {
            for(Integer key: colorMap.keySet()) {
                addState(new int[] {key}, drawable);

            }
        }
        addState(new int[0], drawable);
    }

    public static TintedStateDrawable createPressed(Drawable normalDrawable, int normalColor, int pressedColor) {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(android.R.attr.state_pressed, pressedColor);
        return new TintedStateDrawable(normalDrawable, normalColor, map);
    }

    /**
     * Unlike the constructor, this adds a separate drawable for the checked state, and only the
     * normal drawable gets a filter here; the checked colour reaches the container through
     * onStateChange.
     */
    public static TintedStateDrawable createChecked(Drawable normalDrawable, int normalColor, Drawable pressedDrawable, int pressedColor) {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(android.R.attr.state_checked, pressedColor);
        TintedStateDrawable drawable = new TintedStateDrawable();
        drawable.colorMap = map;
        drawable.tintColor = normalColor;

        normalDrawable.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
        drawable.addState(new int[]{android.R.attr.state_checked}, pressedDrawable);

        drawable.addState(new int[0], normalDrawable);
        return drawable;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] states) {
        if (colorMap == null) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            return super.onStateChange(states);
        }
        boolean hasChanged = false;
        if (states != null) {
            // Every present state is checked; when several mapped states are present, the last
            // match in the array sets the filter.
            for (int  state: states) {

                for(Integer key: colorMap.keySet()) {
                    if (state == key) {
                        super.setColorFilter(colorMap.get(key), PorterDuff.Mode.SRC_IN);
                        hasChanged = true;
                        break;
                    }
                }
            }
        }

        // Without a match, the default tint is restored, so a colour from a released state does
        // not stay.
        if (!hasChanged) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }

        return super.onStateChange(states);
    }

}
