/*
 * Binds FullPhotoActivity to its views. The constructor finds the pager and wires the share and
 * back buttons, each through a debouncing click listener, to onShareClick and onBackClick. unbind
 * clears the pager field and both listeners, and throws if the bindings were already cleared.
 */
package workout.street.sportapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class FullPhotoActivity_ViewBinding implements Unbinder {
  private FullPhotoActivity target;

  /**
   * Held only so unbind can remove the listener; backView is kept for the same reason.
   */
  private View shareView;

  private View backView;

  public FullPhotoActivity_ViewBinding(final FullPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vpPhotos, "field 'vpPhotos'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibShare, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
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
    // Reading and nulling target first lets a second unbind throw instead of clearing the bindings
    // again.
    FullPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotos = null;

    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
