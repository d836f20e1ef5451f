/*
 * Binds WriteUsDialog's apply button into its field, and wires both the apply and cancel views to
 * onApplyClick and onCancelClick through debouncing click listeners. The cancel view has no field
 * and is tracked only here, so unbind can remove its listener. unbind may run once, and a second
 * call throws.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class WriteUsDialog_ViewBinding implements Unbinder {
  private WriteUsDialog target;

  private View buttonApplyView;

  private View buttonCancelView;

  public WriteUsDialog_ViewBinding(final WriteUsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onApplyClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    buttonApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
    // Cancel must still exist in the layout, because findRequiredView fails with this method-only
    // description otherwise.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    WriteUsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // buttonApply is the only dialog field, so it alone is nulled on the target.
    target.buttonApply = null;

    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
