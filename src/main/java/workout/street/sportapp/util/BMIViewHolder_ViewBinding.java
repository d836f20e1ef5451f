/*
 * Connects a BMIViewHolder to its row layout. The constructor looks up each annotated view,
 * assigns it to the holder's field, and wires the height and weight areas to onPickHeight and
 * onPickWeight. unbind reverses this by nulling every field and removing both click listeners, and
 * it can be called only once per binding. The two clickable views are kept here so unbind can
 * detach their listeners.
 */
package workout.street.sportapp.util;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

import workout.street.sportapp.views.BMIView;

public class BMIViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BMIViewHolder target;

  private View heightView;

  private View weightView;

  /**
   * Each required lookup throws if the view is missing from the source or has the wrong type, so a
   * layout change shows up as a failure here.
   */
  public BMIViewHolder_ViewBinding(final BMIViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvDescrWeight = Utils.findRequiredViewAsType(source, R.id.tvDescrWeight, "field 'tvDescrWeight'", TextView.class);
    target.tvDescrHeight = Utils.findRequiredViewAsType(source, R.id.tvDescrHeight, "field 'tvDescrHeight'", TextView.class);
    target.tvBMIIndex = Utils.findRequiredViewAsType(source, R.id.tvBMIIndex, "field 'tvBMIIndex'", TextView.class);
    target.tvBMI = Utils.findRequiredViewAsType(source, R.id.tvBMI, "field 'tvBMI'", TextView.class);
    // The same view serves as the height field and as the click target, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.height, "field 'height' and method 'onPickHeight'");
    target.height = Utils.castView(view, R.id.height, "field 'height'", RelativeLayout.class);
    heightView = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, which keeps
    // a double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight, "field 'weight' and method 'onPickWeight'");
    target.weight = Utils.castView(view, R.id.weight, "field 'weight'", RelativeLayout.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickWeight();
      }
    });
    target.bmiView = Utils.findRequiredViewAsType(source, R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.tvTitleHeight = Utils.findRequiredViewAsType(source, R.id.tvTitleHeight, "field 'tvTitleHeight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BMIViewHolder target = this.target;
    // A second unbind fails instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescrWeight = null;
    target.tvDescrHeight = null;
    target.tvBMIIndex = null;
    target.tvBMI = null;
    target.height = null;
    target.weight = null;
    target.bmiView = null;
    target.tvTitleHeight = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from keeping the holder reachable through the click
    // handlers.
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
