/*
 * Connects RateusDialog's fields and click handlers to views found under a source view, and undoes
 * the connection on unbind. For each required id, the constructor casts the view into the dialog's
 * field, keeps the view, and installs a debouncing listener that forwards to onApplyClick or
 * onStarClicked. unbind clears those fields and listeners once, which drops this object's
 * references to the dialog.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class RateusDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  private RateusDialog target;

  /**
   * These views are kept apart from the dialog's fields, so unbind can still remove their
   * listeners after it nulls the fields.
   */
  private View buttonApplyView;

  private View ivStar1View;

  private View ivStar2View;

  private View ivStar3View;

  private View ivStar4View;

  private View ivStar5View;

  public RateusDialog_ViewBinding(final RateusDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView fails with an error that uses this
    // description. castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onApplyClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    buttonApplyView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onApplyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar1, "field 'ivStar1' and method 'onStarClicked'");
    target.ivStar1 = Utils.castView(view, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    ivStar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView for onStarClicked, which then switches on
        // its id. All five stars share this path.
        target.onStarClicked(Utils.castParam(v, "doClick", 0, "onStarClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar2, "field 'ivStar2' and method 'onStarClicked'");
    target.ivStar2 = Utils.castView(view, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    ivStar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(Utils.castParam(v, "doClick", 0, "onStarClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar3, "field 'ivStar3' and method 'onStarClicked'");
    target.ivStar3 = Utils.castView(view, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    ivStar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(Utils.castParam(v, "doClick", 0, "onStarClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar4, "field 'ivStar4' and method 'onStarClicked'");
    target.ivStar4 = Utils.castView(view, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
    ivStar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(Utils.castParam(v, "doClick", 0, "onStarClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar5, "field 'ivStar5' and method 'onStarClicked'");
    target.ivStar5 = Utils.castView(view, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
    ivStar5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(Utils.castParam(v, "doClick", 0, "onStarClicked", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    RateusDialog target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonApply = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;

    // Removing each listener drops the anonymous listener that captured target, so the views stop
    // referencing the dialog.
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
    ivStar1View.setOnClickListener(null);
    ivStar1View = null;
    ivStar2View.setOnClickListener(null);
    ivStar2View = null;
    ivStar3View.setOnClickListener(null);
    ivStar3View = null;
    ivStar4View.setOnClickListener(null);
    ivStar4View = null;
    ivStar5View.setOnClickListener(null);
    ivStar5View = null;
  }
}
