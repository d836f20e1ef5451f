/*
 * Binds FinishedWorkoutFragment's views by id into its fields after the superclass binding has
 * bound its own, and routes debounced clicks on the OK icon to onivOkClick. unbind reverses this:
 * it nulls each field, detaches the click listener, and then lets the superclass clear its part.
 * Every lookup is required, so a layout that lacks one of these ids fails at bind time.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class FinishedWorkoutFragment_ViewBinding extends BaseWorkoutFragment_ViewBinding {
  private FinishedWorkoutFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View okView;

  public FinishedWorkoutFragment_ViewBinding(final FinishedWorkoutFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before these.
    super(target, source);

    this.target = target;

    View ivOkView = Utils.findRequiredView(source, R.id.ivOk, "field 'ivOk' and method 'onivOkClick'");
    target.ivOk = Utils.castView(ivOkView, R.id.ivOk, "field 'ivOk'", ImageView.class);
    okView = ivOkView;
    // Repeated taps in quick succession are debounced into a single onivOkClick call.
    ivOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onivOkClick();
      }
    });
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.freedTextView = Utils.findRequiredViewAsType(source, R.id.txt_freed, "field 'freedTextView'", TextView.class);
    target.freedTextView2 = Utils.findRequiredViewAsType(source, R.id.txt_freed2, "field 'freedTextView2'", TextView.class);
    target.adsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_ads, "field 'adsRecyclerView'", RecyclerView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", FrameLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'topContainer'", ViewGroup.class);
    target.checkContainer = Utils.findRequiredViewAsType(source, R.id.container_check, "field 'checkContainer'", ViewGroup.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
  }

  /**
   * A second call throws, because the first call clears target. The click listener is removed
   * before super.unbind, so the base class clears its part last.
   */
  @Override
  public void unbind() {
    FinishedWorkoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivOk = null;
    target.flBanner = null;
    target.freedTextView = null;
    target.freedTextView2 = null;
    target.adsRecyclerView = null;
    target.listContainer = null;
    target.topContainer = null;
    target.checkContainer = null;
    target.parent = null;
    target.flLoading = null;

    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
