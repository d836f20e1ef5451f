/*
 * Connects the title text and the root frame of ChooseTypeAdapter's type row holder to their views
 * by id; unbind clears the holder link and both fields.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ChooseTypeAdapter$ChooseTypeItemViewHolder_ViewBinding implements Unbinder {
  private ChooseTypeAdapter.ChooseTypeItemViewHolder target;

  public ChooseTypeAdapter$ChooseTypeItemViewHolder_ViewBinding(
      ChooseTypeAdapter.ChooseTypeItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view with this id must be a FrameLayout, or the lookup fails.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTypeAdapter.ChooseTypeItemViewHolder target = this.target;
    // Unbinding twice fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flRoot = null;
  }
}
