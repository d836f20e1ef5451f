/*
 * Connects RunningListActivity to its layout. Views are looked up by id into the activity's
 * fields, and the back icon and start button get click listeners that forward to onBackClicked and
 * onStartClicked. unbind clears the fields and listeners once; a second call throws because target
 * is already null.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class RunningListActivity_ViewBinding implements Unbinder {
  private RunningListActivity target;

  private View viewBack;

  /**
   * buttonStart has no activity field, so this reference is the only way unbind can remove its
   * listener.
   */
  private View viewStart;

  public RunningListActivity_ViewBinding(final RunningListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Debounced so a double tap on back runs onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.rvRunning = Utils.findRequiredViewAsType(source, R.id.rvRunning, "field 'rvRunning'", RecyclerView.class);
    target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonStart, "method 'onStartClicked'");
    viewStart = view;
    // Also debounced, so a quick double tap does not start RunningActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RunningListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvRunning = null;
    target.tvTrainings = null;
    target.tvKcal = null;
    target.tvMinutes = null;
    target.tvDescription = null;

    // Removing the listeners stops the views from holding references to the activity through these
    // handlers.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
