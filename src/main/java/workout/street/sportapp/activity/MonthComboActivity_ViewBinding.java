/*
 * Connects MonthComboActivity's annotated fields to views inside a given source view. The
 * constructor looks up each id, checks its type and stores it in the activity. It also wires
 * btnStart so that a debounced click calls onbtnStartClick. unbind undoes all of this, and it can
 * run only once.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class MonthComboActivity_ViewBinding implements Unbinder {
  private MonthComboActivity target;

  private View btnStartView;

  public MonthComboActivity_ViewBinding(final MonthComboActivity target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onbtnStartClick'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", Button.class);
    // Kept so that unbind can detach the click listener after the activity's field has been
    // cleared.
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtnStartClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonthComboActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.btnStart = null;
    target.toolbar = null;
    target.header = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
