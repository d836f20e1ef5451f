package workout.street.sportapp.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.a.a_2;
import butterknife.a.b_2;

import com.street.workout.R;

/**
 * Fills FinishedWorkoutFragment's fields from the view ids and wires ivOk's click to onivOkClick.
 * Every id must exist in the inflated layout.
 */
public class FinishedWorkoutFragment_ViewBinding extends BaseWorkoutFragment_ViewBinding {
  private FinishedWorkoutFragment target;

  private View okView;

  public FinishedWorkoutFragment_ViewBinding(final FinishedWorkoutFragment target, View source) {
    super(target, source);

    this.target = target;

    // ivOk is both a field and a click target. Its view is kept in okView so unbind can remove the
    // listener.
    View ivOkView = b_2.a(source, R.id.ivOk, "field 'ivOk' and method 'onivOkClick'");
    target.ivOk = b_2.b(ivOkView, R.id.ivOk, "field 'ivOk'", ImageView.class);
    okView = ivOkView;
    ivOkView.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onivOkClick();
      }
    });
    target.flBanner = b_2.a(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.freedTextView = b_2.a(source, R.id.txt_freed, "field 'freedTextView'", TextView.class);
    target.freedTextView2 = b_2.a(source, R.id.txt_freed2, "field 'freedTextView2'", TextView.class);
    target.adsRecyclerView = b_2.a(source, R.id.list_ads, "field 'adsRecyclerView'", RecyclerView.class);
    target.listContainer = b_2.a(source, R.id.list_container, "field 'listContainer'", FrameLayout.class);
    target.topContainer = b_2.a(source, R.id.container_top, "field 'topContainer'", ViewGroup.class);
    target.checkContainer = b_2.a(source, R.id.container_check, "field 'checkContainer'", ViewGroup.class);
    target.parent = b_2.a(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.flLoading = b_2.a(source, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
  }

  /**
   * May run only once; a second call throws. The fields are cleared and the click listener removed
   * before the base class unbinds its own bindings.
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
