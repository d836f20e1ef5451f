/*
 * Binds BonusFragment's view fields and routes clicks on the invite and apply buttons to
 * onInviteClicked and onApplyClicked. unbind nulls the fields and removes both listeners, and
 * throws if called a second time.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class BonusFragment_ViewBinding implements Unbinder {
  private BonusFragment target;

  /**
   * Both button views are kept so that unbind can detach their listeners.
   */
  private View inviteView;
  private View applyView;

  public BonusFragment_ViewBinding(final BonusFragment target, View source) {
    this.target = target;

    View view;
    target.ivBullet1 = Utils.findRequiredViewAsType(source, R.id.ivBullet1, "field 'ivBullet1'", ImageView.class);
    target.ivBullet2 = Utils.findRequiredViewAsType(source, R.id.ivBullet2, "field 'ivBullet2'", ImageView.class);
    target.ivBullet3 = Utils.findRequiredViewAsType(source, R.id.ivBullet3, "field 'ivBullet3'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The invite button is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.buttonInvite, "field 'buttonInvite' and method 'onInviteClicked'");
    target.buttonInvite = Utils.castView(view, R.id.buttonInvite, "field 'buttonInvite'", Button.class);
    inviteView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // The apply button has no field; only its view is kept, in applyView.
    view = Utils.findRequiredView(source, R.id.buttonApply, "method 'onApplyClicked'");
    applyView = view;
    // Debounced so that a double tap cannot apply a tier twice before the screen closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BonusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBullet1 = null;
    target.ivBullet2 = null;
    target.ivBullet3 = null;
    target.tvCount = null;
    target.buttonInvite = null;
    target.flProgressBar = null;
    target.llRoot = null;

    // Removing the listeners drops their references to the fragment.
    inviteView.setOnClickListener(null);
    inviteView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
