/*
 * Binds the plan item holder's view fields to views found by id in the item layout, and clears
 * those fields again on unbind.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class WorkoutPlanAdapter$WorkoutPlanItemViewHolder_ViewBinding implements Unbinder {
    private WorkoutPlanAdapter.WorkoutPlanItemViewHolder target;

    /**
     * Each lookup is required: a missing view, or one of the wrong type, makes the library throw,
     * with the quoted field name in the message. viewLine is fetched as a plain View without a
     * type check.
     */
    public WorkoutPlanAdapter$WorkoutPlanItemViewHolder_ViewBinding(WorkoutPlanAdapter.WorkoutPlanItemViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
        target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tvAmounts, "field 'tvAmounts'", TextView.class);
        target.ivAnimated = Utils.findRequiredViewAsType(source, R.id.ivAnimated, "field 'ivAnimated'", ImageView.class);
        target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        WorkoutPlanAdapter.WorkoutPlanItemViewHolder target = this.target;
        // Clearing this.target before nulling the fields makes any second unbind call throw
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDescr = null;
        target.tvAmounts = null;
        target.ivAnimated = null;
        target.buttonAdd = null;
        target.viewLine = null;
    }
}
