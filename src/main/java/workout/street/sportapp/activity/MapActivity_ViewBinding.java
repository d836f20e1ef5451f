/*
 * Connects MapActivity's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it into the target's field, and wires the
 * finish, share and back views to debounced listeners that call the matching activity method.
 * unbind clears those fields and listeners, and it can succeed only once.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View viewFinish;

  private View viewShare;

  private View viewBack;

  /**
   * The required-view lookups throw when an id is missing from source or has the wrong type, and
   * the description strings name the field or method in that error. The back view gets only a
   * listener and no field.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonFinish, "field 'buttonFinish' and method 'onFinishClick'");
    target.buttonFinish = Utils.castView(view, R.id.buttonFinish, "field 'buttonFinish'", Button.class);
    viewFinish = view;
    // Debounced, so a rapid double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishClick();
      }
    });
    target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onShareClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException; the activity's view
   * fields are set to null and all three listeners removed.
   */
  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistance = null;
    target.flRoot = null;
    target.tvSpeed = null;
    target.tvKcal = null;
    target.tvDuration = null;
    target.buttonFinish = null;
    target.progressBarSmall = null;
    target.progressBar = null;
    target.flProgressBar = null;
    target.ivShare = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
