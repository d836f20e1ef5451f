/*
 * Connects the four view fields of a reminder row holder (switch, time text, repeat text and
 * delete icon) to the views with matching ids in the row layout. unbind nulls the same fields once
 * the views are no longer needed.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.street.workout.R;

public class ReminderAdapter$ReminderViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.ReminderViewHolder target;

  /**
   * Assigns the holder's fields right away; the same target is remembered so unbind can clear
   * those fields again.
   */
  public ReminderAdapter$ReminderViewHolder_ViewBinding(ReminderAdapter.ReminderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source and fails if the id is absent or the view is not of
    // the requested class.
    target.sSwitch = Utils.findRequiredViewAsType(source, R.id.sSwitch, "field 'sSwitch'", Switch.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.ivDeleteReminder = Utils.findRequiredViewAsType(source, R.id.ivDeleteReminder, "field 'ivDeleteReminder'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReminderAdapter.ReminderViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sSwitch = null;
    target.tvTime = null;
    target.tvDescr = null;
    target.ivDeleteReminder = null;
  }
}
