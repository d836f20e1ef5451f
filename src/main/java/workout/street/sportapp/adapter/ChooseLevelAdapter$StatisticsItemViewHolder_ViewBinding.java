/*
 * Wires the three text views of ChooseLevelAdapter's statistics row holder to its layout by id,
 * and clears them again on unbind.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ChooseLevelAdapter$StatisticsItemViewHolder_ViewBinding implements Unbinder {
  private ChooseLevelAdapter.StatisticsItemViewHolder target;

  public ChooseLevelAdapter$StatisticsItemViewHolder_ViewBinding(
      ChooseLevelAdapter.StatisticsItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not a TextView, so the
    // statistics layout must contain all three.
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseLevelAdapter.StatisticsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes any later unbind call hit the check
    // above.
    this.target = null;

    target.tvMinutes = null;
    target.tvKcal = null;
    target.tvTrainings = null;
  }
}
