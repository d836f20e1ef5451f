/*
 * Moves a page indicator along a row of dots by setting its left margin from a pager position plus
 * the scroll offset. The layout must place the indicator inside a FrameLayout, because its layout
 * params are cast to that type.
 */
package workout.street.sportapp.util;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.street.workout.R;

public class IndicatorController {

    @BindView(R.id.indicator)
    public View indicator;

    @BindView(R.id.vDots)
    public View vDots;
    public View root;

    public IndicatorController(View root) {
        ButterKnife.bind(this, root);
        this.root = root;
    }

    /**
     * Each page moves the indicator 16 dp; e.g. position 2 with offset 0.5 gives a 40 dp margin,
     * converted to pixels. requestLayout is needed because changing the params directly does not
     * trigger a new layout.
     */
    public void setIndicatorOffset(float positionOffset, int position) {
        ((FrameLayout.LayoutParams) indicator.getLayoutParams()).leftMargin =
                (int) ((positionOffset + position) * DeviceUtils.dpToPx(16.0F));
        indicator.requestLayout();
    }
}
