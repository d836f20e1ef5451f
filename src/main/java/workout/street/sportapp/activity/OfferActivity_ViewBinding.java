/*
 * Connects OfferActivity's annotated fields to views in a source view and routes two clicks. The
 * constructor looks up each required id, casts the view to the field's type and assigns it. The
 * close and buy views also get debounced click listeners that call onClose and onBuy. unbind
 * clears every field and both listeners, and it can run only once.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class OfferActivity_ViewBinding implements Unbinder {
  private OfferActivity target;

  /**
   * These two views are kept separately from the activity's fields so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivCloseView;

  private View buttonBuyView;

  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the layout lacks the id, and the message names the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageButton.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call onClose
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBuy, "field 'buttonBuy' and method 'onBuy'");
    target.buttonBuy = Utils.castView(view, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
    buttonBuyView = view;
    // The buy button is debounced the same way, so rapid taps do not each call onBuy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
    // The remaining views are looked up by id and type only, and they get no listeners.
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.tvCause1 = Utils.findRequiredViewAsType(source, R.id.tvCause1, "field 'tvCause1'", TextView.class);
    target.tvCause2 = Utils.findRequiredViewAsType(source, R.id.tvCause2, "field 'tvCause2'", TextView.class);
    target.tvCause3 = Utils.findRequiredViewAsType(source, R.id.tvCause3, "field 'tvCause3'", TextView.class);
    target.tvCause4 = Utils.findRequiredViewAsType(source, R.id.tvCause4, "field 'tvCause4'", TextView.class);
    target.tvCause5 = Utils.findRequiredViewAsType(source, R.id.tvCause5, "field 'tvCause5'", TextView.class);
    target.tvCause6 = Utils.findRequiredViewAsType(source, R.id.tvCause6, "field 'tvCause6'", TextView.class);
    target.llCause1 = Utils.findRequiredViewAsType(source, R.id.llCause1, "field 'llCause1'", LinearLayout.class);
    target.llCause2 = Utils.findRequiredViewAsType(source, R.id.llCause2, "field 'llCause2'", LinearLayout.class);
    target.llCause3 = Utils.findRequiredViewAsType(source, R.id.llCause3, "field 'llCause3'", LinearLayout.class);
    target.llCause4 = Utils.findRequiredViewAsType(source, R.id.llCause4, "field 'llCause4'", LinearLayout.class);
    target.llCause5 = Utils.findRequiredViewAsType(source, R.id.llCause5, "field 'llCause5'", LinearLayout.class);
    target.llCause6 = Utils.findRequiredViewAsType(source, R.id.llCause6, "field 'llCause6'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.buttonBuy = null;
    target.flProgressBar = null;
    target.tvCause1 = null;
    target.tvCause2 = null;
    target.tvCause3 = null;
    target.tvCause4 = null;
    target.tvCause5 = null;
    target.tvCause6 = null;
    target.llCause1 = null;
    target.llCause2 = null;
    target.llCause3 = null;
    target.llCause4 = null;
    target.llCause5 = null;
    target.llCause6 = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    buttonBuyView.setOnClickListener(null);
    buttonBuyView = null;
  }
}
