/*
 * Connects WorkoutPlanActivity's view fields to the views in a source layout and routes clicks on
 * the start button to onbtnStartClick; unbind reverses every assignment and detaches the listener.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class WorkoutPlanActivity_ViewBinding implements Unbinder {
    private WorkoutPlanActivity target;
    private View btnStartView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class throws during
     * construction. The click listener is debounced, so rapid repeated taps do not each call
     * onbtnStartClick.
     */
    public WorkoutPlanActivity_ViewBinding(WorkoutPlanActivity target, View source) {
        this.target = target;
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.tvTrainingsAmount = Utils.findRequiredViewAsType(source, R.id.tvTrainingsAmount, "field 'tvTrainingsAmount'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onbtnStartClick'");
        target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", Button.class);
        // Kept so unbind can remove the click listener from the same view.
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtnStartClick();
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    }

    @Override
    public void unbind() {
        WorkoutPlanActivity target = this.target;
        // Clearing the target makes unbind single-use, so a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvItems = null;
        target.tvTrainingsAmount = null;
        target.tvLevel = null;
        target.toolbar = null;
        target.btnStart = null;
        target.header = null;

        btnStartView.setOnClickListener(null);
        btnStartView = null;
    }
}
