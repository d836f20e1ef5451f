/*
 * ButterKnife binding for StatisticsFragment. The constructor resolves the three annotated views
 * in the inflated layout and assigns them to the fragment's fields, and unbind sets those fields
 * back to null.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

import workout.street.sportapp.views.AppRecyclerView;

public class StatisticsFragment_ViewBinding implements Unbinder {
    private StatisticsFragment target;

    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has a different type.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
        target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StatisticsFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.flAdLayout = null;
        target.flLoading = null;
    }
}
