/*
 * Assigns the indicator and dots views of an IndicatorController from a root view, throwing if
 * either is missing. unbind nulls both fields and throws if the binding was already cleared.
 */
package workout.street.sportapp.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class IndicatorController_ViewBinding implements Unbinder {
  private IndicatorController target;

  /**
   * The views are only looked up and assigned; no listeners are attached, so unbind has no
   * listeners to remove.
   */
  public IndicatorController_ViewBinding(IndicatorController target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.vDots = Utils.findRequiredView(source, R.id.vDots, "field 'vDots'");
  }

  @Override
  public void unbind() {
    IndicatorController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vDots = null;
  }
}
