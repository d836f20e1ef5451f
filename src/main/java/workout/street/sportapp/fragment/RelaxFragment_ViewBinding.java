/*
 * Binds RelaxFragment's view fields and the OK button's click handler on top of what
 * BaseWorkoutFragment_ViewBinding binds, and undoes both in unbind. The superclass constructor
 * runs first, so base fields are set before these. unbind clears this class's fields and listener
 * before it calls super.unbind, which reverses that order.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.street.workout.R;

public class RelaxFragment_ViewBinding extends BaseWorkoutFragment_ViewBinding {
  private RelaxFragment target;

  /**
   * Kept only so that unbind can detach the listener, because the fragment has no field for the OK
   * view.
   */
  private View ivOkView;

  public RelaxFragment_ViewBinding(final RelaxFragment target, View source) {
    super(target, source);

    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.ivAnimated = Utils.findRequiredViewAsType(source, R.id.ivAnimated, "field 'ivAnimated'", ImageView.class);
    target.cpTimer = Utils.findRequiredViewAsType(source, R.id.cpTimer, "field 'cpTimer'", CircularProgressBar.class);
    target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.tvTitleRelax = Utils.findRequiredViewAsType(source, R.id.tvTitleRelax, "field 'tvTitleRelax'", TextView.class);
    // The description names the handler method, so the error raised for a missing ivOk view says
    // which click binding failed.
    ivOkView = Utils.findRequiredView(source, R.id.ivOk, "method 'ivOkClicked'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, which limits
    // repeated ivOkClicked calls from quick taps.
    ivOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ivOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RelaxFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.ivAnimated = null;
    target.cpTimer = null;
    target.flNativeAd = null;
    target.tvTitle = null;
    target.tvDescr = null;
    target.tvTitleRelax = null;

    ivOkView.setOnClickListener(null);
    ivOkView = null;

    // The base binding is released last, after this class's own fields and listener.
    super.unbind();
  }
}
