/*
 * Binds a RateusViewHolder to the rating row. The apply button and the five star images are each
 * found, cast, stored in the holder and given a debounced click listener. Apply clicks go to
 * onApplyClick, while all five stars share onStarClicked, which receives the clicked view and
 * derives the rating from its id. llRoot is bound as a field only, with no click listener. unbind
 * nulls the seven fields, detaches all six listeners, and throws on a second call.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ResultInfoAdapter$RateusViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter.RateusViewHolder target;

  /**
   * One saved reference per clickable view, kept so unbind can remove each listener; llRoot gets
   * none because it has no click binding.
   */
  private View viewButtonApply;

  private View viewIvStar1;

  private View viewIvStar2;

  private View viewIvStar3;

  private View viewIvStar4;

  private View viewIvStar5;

  public ResultInfoAdapter$RateusViewHolder_ViewBinding(
      final ResultInfoAdapter.RateusViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onApplyClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    viewButtonApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
    // Passing v lets the single handler tell the stars apart by id, so one method serves all five.
    view = Utils.findRequiredView(source, R.id.ivStar1, "field 'ivStar1' and method 'onStarClicked'");
    target.ivStar1 = Utils.castView(view, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    viewIvStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar2, "field 'ivStar2' and method 'onStarClicked'");
    target.ivStar2 = Utils.castView(view, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    viewIvStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar3, "field 'ivStar3' and method 'onStarClicked'");
    target.ivStar3 = Utils.castView(view, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    viewIvStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar4, "field 'ivStar4' and method 'onStarClicked'");
    target.ivStar4 = Utils.castView(view, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
    viewIvStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStar5, "field 'ivStar5' and method 'onStarClicked'");
    target.ivStar5 = Utils.castView(view, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
    viewIvStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked(v);
      }
    });
    // The holder attaches its touch listener to this layout right after binding. A missing llRoot
    // id therefore fails here with a descriptive message rather than as a null reference later.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultInfoAdapter.RateusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonApply = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.llRoot = null;

    // Only click listeners are removed here; the touch listeners the holder set on the stars and
    // on llRoot stay attached.
    viewButtonApply.setOnClickListener(null);
    viewButtonApply = null;
    viewIvStar1.setOnClickListener(null);
    viewIvStar1 = null;
    viewIvStar2.setOnClickListener(null);
    viewIvStar2 = null;
    viewIvStar3.setOnClickListener(null);
    viewIvStar3 = null;
    viewIvStar4.setOnClickListener(null);
    viewIvStar4 = null;
    viewIvStar5.setOnClickListener(null);
    viewIvStar5 = null;
  }
}
