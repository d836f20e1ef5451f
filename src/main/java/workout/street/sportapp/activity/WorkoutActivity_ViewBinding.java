/*
 * Binds WorkoutActivity's frame and progress indicator from the source view. Each lookup is
 * required, so a missing id or a wrong type throws during binding.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

import workout.street.sportapp.views.IndicatorView;

public class WorkoutActivity_ViewBinding implements Unbinder {
  private WorkoutActivity target;

  public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
    this.target = target;

    target.flFrame = Utils.findRequiredViewAsType(source,R.id.flFrame, "field 'flFrame'", FrameLayout.class);
    target.vIndicator = Utils.findRequiredViewAsType(source,R.id.vIndicator, "field 'vIndicator'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    WorkoutActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFrame = null;
    target.vIndicator = null;
  }
}
