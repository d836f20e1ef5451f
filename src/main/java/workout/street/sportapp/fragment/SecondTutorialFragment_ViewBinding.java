/*
 * Connects SecondTutorialFragment to its inflated view. The constructor looks up flCirclesRoot and
 * the share button, and routes debounced clicks on the button to onShareClicked.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SecondTutorialFragment_ViewBinding implements Unbinder {
  private SecondTutorialFragment target;

  private View shareButton;

  public SecondTutorialFragment_ViewBinding(final SecondTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.flCirclesRoot = Utils.findRequiredViewAsType(source, R.id.flCirclesRoot, "field 'flCirclesRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'onShareClicked'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondTutorialFragment target = this.target;
    // A second unbind throws because the first one cleared target. Clearing the field and the
    // click listener lets the fragment and its views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCirclesRoot = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
