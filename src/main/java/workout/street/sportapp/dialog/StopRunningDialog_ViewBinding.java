/*
 * Links StopRunningDialog's two button fields to views under a source view. It wires them to
 * onCancelClick and onApplyClick through debouncing click listeners. The shared state is the
 * dialog's fields plus the views kept here. unbind may run only once, and it nulls both the fields
 * and the listeners.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class StopRunningDialog_ViewBinding implements Unbinder {
  private StopRunningDialog target;

  private View buttonCancelView;

  private View buttonApplyView;

  public StopRunningDialog_ViewBinding(final StopRunningDialog target, View source) {
    this.target = target;

    View view;
    // Cancel is bound first. findRequiredView fails with this description if the id is missing, so
    // both ids must exist in the layout.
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
    StopRunningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the check above and throws.
    this.target = null;

    target.buttonCancel = null;
    target.buttonApply = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
  }
}
