/*
 * Connects PhotoPagerFragment's ivPhoto field to the view with that id in the inflated layout, and
 * clears it again on unbind.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class PhotoPagerFragment_ViewBinding implements Unbinder {
  private PhotoPagerFragment target;

  public PhotoPagerFragment_ViewBinding(PhotoPagerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or if that view is not an ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoPagerFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
