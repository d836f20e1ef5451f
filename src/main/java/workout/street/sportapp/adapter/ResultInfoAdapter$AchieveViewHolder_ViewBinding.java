/*
 * Wires an AchieveViewHolder to its inflated row. The constructor looks up four required views by
 * id and stores them in the holder's fields. It then attaches a debounced click listener to the
 * share icon that calls onShareClicked. unbind undoes this exactly once: it nulls the fields and
 * detaches the listener, and a second call throws because target is already null.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ResultInfoAdapter$AchieveViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter.AchieveViewHolder target;

  /**
   * Kept only so unbind can detach the share listener, since the holder has no field for this
   * view.
   */
  private View viewIvShare;

  public ResultInfoAdapter$AchieveViewHolder_ViewBinding(
      final ResultInfoAdapter.AchieveViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onShareClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResultInfoAdapter.AchieveViewHolder target = this.target;
    // Clearing target before nulling anything makes a repeated unbind fail fast instead of writing
    // into an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCounter = null;
    target.tvTitle = null;
    target.tvDescr = null;
    target.ivIcon = null;

    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
