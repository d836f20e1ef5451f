/*
 * Base fragment holding the shared confirm ImageView and the normal and pressed colors, which
 * subclasses pass in through the argument Bundle.
 */
package workout.street.sportapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.street.workout.R;

public class BaseWorkoutFragment extends ContainerFragment {
    @BindView(R.id.ivOk)
    protected ImageView ivOk;
    protected int color;
    protected int pressedColor;
    protected boolean isActive;

    /**
     * Writes under the same two keys that bindViewsAndColors reads; the Bundle must later be given
     * to setArguments.
     */
    protected static void putColorArguments(Bundle args, int color, int pressedColor) {
        args.putSerializable("COLOR", color);
        args.putSerializable("COLOR_PRESSED", pressedColor);
    }

    protected void bindViewsAndColors(View view) {
        ButterKnife.bind(this, view);
        // Requires arguments to be set; a missing key yields 0.
        color = getArguments().getInt("COLOR");
        pressedColor = getArguments().getInt("COLOR_PRESSED");
    }
}
