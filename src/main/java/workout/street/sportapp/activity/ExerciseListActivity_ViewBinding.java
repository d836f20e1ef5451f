/*
 * Connects ExerciseListActivity's annotated fields and back button to the inflated views. The
 * constructor looks up each required view by id, assigns it, and routes ibBack clicks through a
 * debouncing listener to onBackClick. unbind reverses this once, clearing the fields and the click
 * listener; a second call throws.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.street.workout.R;

public class ExerciseListActivity_ViewBinding implements Unbinder {
  private ExerciseListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  public ExerciseListActivity_ViewBinding(final ExerciseListActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tlTabs, "field 'tlTabs'", TabLayout.class);
    target.vpTabs = Utils.findRequiredViewAsType(source, R.id.vpTabs, "field 'vpTabs'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseListActivity target = this.target;
    // Because target is nulled first, a repeated unbind fails at once instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpTabs = null;
    target.llContent = null;
    target.flBanner = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
