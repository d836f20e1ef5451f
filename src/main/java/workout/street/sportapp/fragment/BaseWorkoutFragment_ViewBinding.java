/*
 * Binds BaseWorkoutFragment's ivOk from the layout and clears it on unbind, which throws if it
 * runs twice.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.street.workout.R;

public class BaseWorkoutFragment_ViewBinding implements Unbinder {
  private BaseWorkoutFragment target;

  public BaseWorkoutFragment_ViewBinding(BaseWorkoutFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if R.id.ivOk is missing or is not an ImageView.
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.ivOk, "field 'ivOk'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseWorkoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
  }
}
