/*
 * Connects the five text fields of a run row holder (date, duration, distance, calories and speed)
 * to the views with the same ids in the row layout. unbind releases them afterwards. Both steps
 * touch exactly the same fields, so the holder is either fully bound or fully cleared.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.street.workout.R;

public class RunningListAdapter$RunningViewHolder_ViewBinding implements Unbinder {
  private RunningListAdapter.RunningViewHolder target;

  /**
   * Looks each id up inside source and stores the found TextView straight into the holder, keeping
   * the holder for a later unbind.
   */
  public RunningListAdapter$RunningViewHolder_ViewBinding(RunningListAdapter.RunningViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the id is missing from the layout or the view found is not a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    RunningListAdapter.RunningViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDuration = null;
    target.tvDistance = null;
    target.tvKcal = null;
    target.tvSpeed = null;
  }
}
