/*
 * Wires ReminderFragment's add button, list, ad container and empty view from the inflated layout,
 * and routes add-button clicks to onivOkClick. unbind clears all four fields and the listener.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

import workout.street.sportapp.views.AppRecyclerView;

public class ReminderFragment_ViewBinding implements Unbinder {
  private ReminderFragment target;

  private View ivAddView;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error description names both
    // if ivAdd is missing. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onivOkClick'");
    target.ivAdd =
        Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", Button.class);
    // Kept so that unbind can remove the listener even though it nulls the fragment's ivAdd field
    // first.
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onivOkClick();
      }
    });
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
    target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.flAdLayout, "field 'flAdLayout'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.rvItems = null;
    target.flAdLayout = null;
    target.emptyView = null;

    // Removing the listener stops a late click from calling onivOkClick on a fragment whose views
    // have been cleared.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
