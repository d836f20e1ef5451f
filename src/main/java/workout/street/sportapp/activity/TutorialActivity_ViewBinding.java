/*
 * Wires TutorialActivity's view fields from the source view and routes taps on tvNext to onNext
 * through a debouncing listener, which ignores rapid repeat taps. Each lookup is required, so a
 * missing id or a wrong view type throws at bind time.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View tvNextView;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source,R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source,R.id.tvNext, "field 'tvNext' and method 'onNext'");
    target.tvNext = Utils.castView(view,R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source,R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null. The click
    // listener is cleared so the view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNext = null;
    target.llRoot = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
