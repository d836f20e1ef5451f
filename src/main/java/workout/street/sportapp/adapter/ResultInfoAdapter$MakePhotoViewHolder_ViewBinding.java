/*
 * Binds a MakePhotoViewHolder by looking up tvMakePhoto and llRoot in the row. A debounced click
 * on llRoot calls onMakePhoto, which forwards to whatever listener the adapter last passed to
 * bind. unbind nulls both fields and removes the click listener, and throws if called twice.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ResultInfoAdapter$MakePhotoViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter.MakePhotoViewHolder target;

  private View viewLlRoot;

  public ResultInfoAdapter$MakePhotoViewHolder_ViewBinding(
      final ResultInfoAdapter.MakePhotoViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMakePhoto = Utils.findRequiredViewAsType(source, R.id.tvMakePhoto, "field 'tvMakePhoto'", TextView.class);
    // The whole root layout is the click target, so a tap anywhere on the row triggers the photo
    // action.
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot' and method 'onMakePhoto'");
    target.llRoot = Utils.castView(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMakePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    ResultInfoAdapter.MakePhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMakePhoto = null;
    target.llRoot = null;

    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
