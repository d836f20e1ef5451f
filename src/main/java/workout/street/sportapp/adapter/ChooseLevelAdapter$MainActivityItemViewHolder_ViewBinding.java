/*
 * Connects a main-list row holder of ChooseLevelAdapter to the views of its inflated layout and
 * later releases them. The constructor looks up four required views by id and stores them in the
 * holder's fields. unbind clears this object's link to the holder, then nulls those fields, and
 * may run only once.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ChooseLevelAdapter$MainActivityItemViewHolder_ViewBinding implements Unbinder {
  private ChooseLevelAdapter.MainActivityItemViewHolder target;

  public ChooseLevelAdapter$MainActivityItemViewHolder_ViewBinding(
      ChooseLevelAdapter.MainActivityItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, so
    // the layout must provide all four.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CardView.class);
  }

  @Override
  public void unbind() {
    ChooseLevelAdapter.MainActivityItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescr = null;
    target.llLayout = null;
    target.parent = null;
  }
}
