/*
 * Binds AchievementsFragment's five view fields from the inflated layout and nulls them again on
 * unbind.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.street.workout.R;

import workout.street.sportapp.views.AppRecyclerView;

public class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has a
    // different type.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AchievementsFragment target = this.target;
    // Clearing target first makes the binding single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment holds no view references after unbinding.
    target.rvItems = null;
    target.flAdLayout = null;
    target.emptyView = null;
    target.flBanner = null;
    target.flLoading = null;
  }
}
