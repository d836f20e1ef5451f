/*
 * Assigns ExerciseTabFragment's rv field from R.id.rv, throwing if the layout lacks it. unbind
 * nulls that field, and a second call throws IllegalStateException.
 */
package workout.street.sportapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ExerciseTabFragment_ViewBinding implements Unbinder {
  private ExerciseTabFragment target;

  public ExerciseTabFragment_ViewBinding(ExerciseTabFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
