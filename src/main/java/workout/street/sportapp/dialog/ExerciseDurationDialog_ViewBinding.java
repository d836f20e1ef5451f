/*
 * Wires ExerciseDurationDialog's layout. The constructor finds the text field, the label and both
 * buttons by id, writes them into the dialog's fields, and sends button clicks to onCancelClick
 * and onApplyClick. A missing id or a wrong view type throws at once. unbind nulls those fields,
 * detaches both click listeners, and throws if called twice.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ExerciseDurationDialog_ViewBinding implements Unbinder {
  private ExerciseDurationDialog target;

  private View buttonCancelView;

  private View buttonApplyView;

  public ExerciseDurationDialog_ViewBinding(ExerciseDurationDialog target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Each button view is kept in its own field so unbind can detach its listener after the
    // dialog's fields are cleared. The debouncing listener stops a fast double tap from calling
    // the handler twice.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onCancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onApplyClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    buttonApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseDurationDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvTitle = null;
    target.buttonCancel = null;
    target.buttonApply = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
  }
}
