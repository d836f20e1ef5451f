/*
 * Connects the minutes, calories and training-count text views of the summary row to its holder,
 * then nulls them on unbind. Every lookup is required, so a missing id in the inflated layout
 * fails when the binding is built.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class StatisticsAdapter$ReportItemViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.ReportItemViewHolder target;

  public StatisticsAdapter$ReportItemViewHolder_ViewBinding(
      StatisticsAdapter.ReportItemViewHolder target, View source) {
    this.target = target;

    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.ReportItemViewHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinutes = null;
    target.tvKcal = null;
    target.tvTrainings = null;
  }
}
