/*
 * Looks up the required calendar view in a calendar row and stores it on the holder; unbind clears
 * the field and the holder reference.
 */
package workout.street.sportapp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.street.workout.R;

public class StatisticsAdapter$CalendarItemViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.CalendarItemViewHolder target;

  public StatisticsAdapter$CalendarItemViewHolder_ViewBinding(
      StatisticsAdapter.CalendarItemViewHolder target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.CalendarItemViewHolder target = this.target;
    // Unbind works once: the first call drops the holder reference, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
  }
}
