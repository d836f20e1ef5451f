/*
 * Connects RunningActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's protected fields, and attaches click listeners that forward to the matching
 * handler methods. unbind reverses this by clearing the fields and listeners. The target field is
 * nulled first, so a second call fails instead of running twice.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class RunningActivity_ViewBinding implements Unbinder {
  private RunningActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; ibBack gets only a
   * listener and no activity field.
   */
  private View viewOpenMap;

  private View viewFinish;

  private View viewRunPause;

  private View viewBack;

  public RunningActivity_ViewBinding(final RunningActivity target, View source) {
    this.target = target;

    // Required lookups throw with a message naming the field or method when an id is missing from
    // the layout, so a layout change surfaces at bind time.
    View view;
    target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", FrameLayout.class);
    target.tvSpeedTitle = Utils.findRequiredViewAsType(source, R.id.tvSpeedTitle, "field 'tvSpeedTitle'", TextView.class);
    target.tvKcalTitle = Utils.findRequiredViewAsType(source, R.id.tvKcalTitle, "field 'tvKcalTitle'", TextView.class);
    target.tvDurationTitle = Utils.findRequiredViewAsType(source, R.id.tvDurationTitle, "field 'tvDurationTitle'", TextView.class);
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tvDistanceTitle, "field 'tvDistanceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flOpenMap, "field 'flOpenMap' and method 'onOpenMapClick'");
    target.flOpenMap = Utils.castView(view, R.id.flOpenMap, "field 'flOpenMap'", Button.class);
    viewOpenMap = view;
    // Debouncing drops a second tap that arrives in the same quick burst, so handlers such as
    // onFinishClick do not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFinish, "field 'buttonFinish' and method 'onFinishClick'");
    target.buttonFinish = Utils.castView(view, R.id.buttonFinish, "field 'buttonFinish'", Button.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRunPause, "field 'buttonRunPause' and method 'onRunPause'");
    target.buttonRunPause = Utils.castView(view, R.id.buttonRunPause, "field 'buttonRunPause'", Button.class);
    viewRunPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRunPause();
      }
    });
    target.ivSpeedometer = Utils.findRequiredViewAsType(source, R.id.ivSpeedometer, "field 'ivSpeedometer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RunningActivity target = this.target;
    // The target is captured locally and then cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvSpeedTitle = null;
    target.tvKcalTitle = null;
    target.tvDurationTitle = null;
    target.tvDistanceTitle = null;
    target.flOpenMap = null;
    target.buttonFinish = null;
    target.buttonRunPause = null;
    target.ivSpeedometer = null;

    // Removing the listeners stops the views from holding references to the activity through these
    // handlers.
    viewOpenMap.setOnClickListener(null);
    viewOpenMap = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewRunPause.setOnClickListener(null);
    viewRunPause = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
