/*
 * Connects a DifficultyViewHolder to its row. The constructor fills the marker, slider, seekbar
 * frames, text and pro button fields from required views, and routes debounced clicks on the pro
 * button to onProClick. unbind may run only once: it clears the holder's six fields and the
 * button's listener, and a repeat call throws IllegalStateException.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ResultInfoAdapter$DifficultyViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter.DifficultyViewHolder target;

  private View viewButtonPro;

  public ResultInfoAdapter$DifficultyViewHolder_ViewBinding(
      final ResultInfoAdapter.DifficultyViewHolder target, View source) {
    this.target = target;

    View view;
    target.vMarker = Utils.findRequiredView(source, R.id.vMarker, "field 'vMarker'");
    target.vSlider = Utils.findRequiredView(source, R.id.vSlider, "field 'vSlider'");
    target.flSeekbar = Utils.findRequiredViewAsType(source, R.id.flSeekbar, "field 'flSeekbar'", FrameLayout.class);
    target.flMarker = Utils.findRequiredViewAsType(source, R.id.flMarker, "field 'flMarker'", FrameLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The same view serves as the buttonPro field and as the click source, so it is found once and
    // then cast; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.buttonPro, "field 'buttonPro' and method 'onProClick'");
    target.buttonPro = Utils.castView(view, R.id.buttonPro, "field 'buttonPro'", Button.class);
    viewButtonPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResultInfoAdapter.DifficultyViewHolder target = this.target;
    // Nulling target first is what turns a second unbind into the exception above rather than a
    // silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMarker = null;
    target.vSlider = null;
    target.flSeekbar = null;
    target.flMarker = null;
    target.tvText = null;
    target.buttonPro = null;

    viewButtonPro.setOnClickListener(null);
    viewButtonPro = null;
  }
}
