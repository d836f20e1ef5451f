/*
 * Looks up the tutorial fragment's rows, input fields and check boxes by id and stores them in its
 * fields; unbind sets them back to null. Every lookup is required, so a missing id fails at bind
 * time.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class FirstTutorialFragment_ViewBinding implements Unbinder {
  private FirstTutorialFragment target;

  public FirstTutorialFragment_ViewBinding(FirstTutorialFragment target, View source) {
    this.target = target;

    target.llCheck1 = Utils.findRequiredViewAsType(source, R.id.llCheck1, "field 'llCheck1'", LinearLayout.class);
    target.llCheck2 = Utils.findRequiredViewAsType(source, R.id.llCheck2, "field 'llCheck2'", LinearLayout.class);
    target.llCheck3 = Utils.findRequiredViewAsType(source, R.id.llCheck3, "field 'llCheck3'", LinearLayout.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
  }

  /**
   * Throws if called twice, since the first call clears target. Only the fields are cleared;
   * listeners the fragment set stay on the views.
   */
  @Override
  public void unbind() {
    FirstTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.llCheck1 = null;
    target.llCheck2 = null;
    target.llCheck3 = null;
    target.etWeight = null;
    target.etHeight = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
  }
}
