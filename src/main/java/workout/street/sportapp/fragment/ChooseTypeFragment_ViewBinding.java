/*
 * Assigns ChooseTypeFragment's list, three stat texts and banner frame from the layout. It binds
 * the stats block's clicks, debounced, to onStatClicked without storing the block in any fragment
 * field. unbind clears the five fields, removes the listener and throws if run twice.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ChooseTypeFragment_ViewBinding implements Unbinder {
    private ChooseTypeFragment target;
    /**
     * The only reference to the stats block, since the fragment has no field for it. unbind needs
     * it to detach the listener.
     */
    private View statsView;

    public ChooseTypeFragment_ViewBinding(final ChooseTypeFragment target, View source) {
        this.target = target;

        View view;
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
        target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
        // The lookup message names only the method, because no field is bound to this view. It
        // still throws if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.flStats, "method 'onStatClicked'");
        statsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.tvTrainings = null;
        target.tvKcal = null;
        target.tvMinutes = null;
        target.flBanner = null;

        statsView.setOnClickListener(null);
        statsView = null;
    }
}
