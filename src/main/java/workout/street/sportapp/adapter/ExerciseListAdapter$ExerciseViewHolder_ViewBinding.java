/*
 * Connects the view fields of an exercise row holder to the views of its inflated layout and
 * clears them again. The constructor looks up each id inside the given source view, casting six of
 * them to their widget types and keeping the divider as a plain View. unbind nulls the same seven
 * fields so the holder no longer references those views.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.street.workout.R;

public class ExerciseListAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
  private ExerciseListAdapter.ExerciseViewHolder target;

  /**
   * The holder's fields are filled here, so they are usable as soon as the binding exists; target
   * is kept only so unbind can clear the same fields later.
   */
  public ExerciseListAdapter$ExerciseViewHolder_ViewBinding(ExerciseListAdapter.ExerciseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the source view's hierarchy, and it fails if the id is missing or
    // the view has another type; the quoted field text is the name used in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tvAmounts, "field 'tvAmounts'", TextView.class);
    target.ivAnimated = Utils.findRequiredViewAsType(source, R.id.ivAnimated, "field 'ivAnimated'", ImageView.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ExerciseListAdapter.ExerciseViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDescr = null;
    target.tvId = null;
    target.tvAmounts = null;
    target.ivAnimated = null;
    target.buttonAdd = null;
    target.viewLine = null;
  }
}
