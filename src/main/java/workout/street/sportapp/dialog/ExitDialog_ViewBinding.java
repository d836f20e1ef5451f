/*
 * Binds ExitDialog's layout: the No and OK views go to tvNo and tvOk, with clicks routed to
 * onBtnNoClick and onBtnOkClick, and the card goes to parent. A lookup throws at once if an id is
 * missing or a view has the wrong type. unbind clears the three fields and both listeners, and
 * throws on a second call.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  private View tvNoView;

  private View tvOkView;

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onBtnNoClick'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onBtnOkClick'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClick();
      }
    });
    // parent is only looked up, with no click handler, so no view of it is saved for unbind.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CardView.class);
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvOk = null;
    target.parent = null;

    // Detaching the listeners drops the views' references to the dialog.
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
