/*
 * Assigns the four text views of a training history row to the holder's fields and nulls them
 * again on unbind. Each lookup uses a required-view helper, so a layout without one of these ids
 * fails while the binding is built rather than later when the row is filled.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class StatisticsAdapter$HistoryItemViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.HistoryItemViewHolder target;

  public StatisticsAdapter$HistoryItemViewHolder_ViewBinding(
      StatisticsAdapter.HistoryItemViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeSpend = Utils.findRequiredViewAsType(source, R.id.tvTimeSpend, "field 'tvTimeSpend'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.HistoryItemViewHolder target = this.target;
    // Clearing the holder reference first makes a repeated unbind throw instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTimeSpend = null;
    target.tvKcal = null;
    target.tvTitle = null;
  }
}
