/*
 * Connects PromoActivity's annotated fields and click handlers to views in the inflated layout.
 * The constructor looks up each ID under source, checks its type and assigns it to the activity
 * field. For the three cards and the close button it also installs listeners that forward to
 * onClick or onCloseClick. unbind reverses all of this, clearing the activity's fields and
 * removing the listeners from the views kept here.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class PromoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null so a second call can detect
   * that the bindings are gone.
   */
  private PromoActivity target;

  /**
   * This and the next three fields keep the clickable views so unbind can detach their listeners
   * after the activity's fields are cleared.
   */
  private View viewPromoBasic;

  private View viewPromoSimply;

  private View viewPromoSuper;

  private View viewClose;

  public PromoActivity_ViewBinding(final PromoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error when the ID is missing or has another type, and the
    // quoted field description is used in that message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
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
    // Each card is looked up once as a plain View, so the same object gets the listener and is
    // cast into the field. All three cards call the same target.onClick, which tells them apart by
    // v.getId().
    view = Utils.findRequiredView(source, R.id.cvPromoBasic, "field 'cvPromoBasic' and method 'onClick'");
    target.cvPromoBasic = Utils.castView(view, R.id.cvPromoBasic, "field 'cvPromoBasic'", CardView.class);
    viewPromoBasic = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession after the first, so a
    // double tap does not start two purchase flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPromoSimply, "field 'cvPromoSimply' and method 'onClick'");
    target.cvPromoSimply = Utils.castView(view, R.id.cvPromoSimply, "field 'cvPromoSimply'", CardView.class);
    viewPromoSimply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPromoSuper, "field 'cvPromoSuper' and method 'onClick'");
    target.cvPromoSuper = Utils.castView(view, R.id.cvPromoSuper, "field 'cvPromoSuper'", CardView.class);
    viewPromoSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOldPriceBasic = Utils.findRequiredViewAsType(source, R.id.tvOldPriceBasic, "field 'tvOldPriceBasic'", TextView.class);
    target.tvOldPriceSuper = Utils.findRequiredViewAsType(source, R.id.tvOldPriceSuper, "field 'tvOldPriceSuper'", TextView.class);
    target.tvOldPriceSimply = Utils.findRequiredViewAsType(source, R.id.tvOldPriceSimply, "field 'tvOldPriceSimply'", TextView.class);
    target.tvPriceSuper = Utils.findRequiredViewAsType(source, R.id.tvPriceSuper, "field 'tvPriceSuper'", TextView.class);
    target.tvPricePerWeekSuper = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeekSuper, "field 'tvPricePerWeekSuper'", TextView.class);
    target.tvPriceBasic = Utils.findRequiredViewAsType(source, R.id.tvPriceBasic, "field 'tvPriceBasic'", TextView.class);
    target.tvPricePerWeekBasic = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeekBasic, "field 'tvPricePerWeekBasic'", TextView.class);
    target.tvPriceSimply = Utils.findRequiredViewAsType(source, R.id.tvPriceSimply, "field 'tvPriceSimply'", TextView.class);
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // The layout ID is ivClose while the field is ibClose, and the description uses the field
    // name.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ibClose' and method 'onCloseClick'");
    target.ibClose = Utils.castView(view, R.id.ivClose, "field 'ibClose'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Clears target before touching anything else, so a second call throws instead of running on
   * stale references.
   */
  @Override
  public void unbind() {
    PromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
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
    target.cvPromoBasic = null;
    target.cvPromoSimply = null;
    target.cvPromoSuper = null;
    target.tvOldPriceBasic = null;
    target.tvOldPriceSuper = null;
    target.tvOldPriceSimply = null;
    target.tvPriceSuper = null;
    target.tvPricePerWeekSuper = null;
    target.tvPriceBasic = null;
    target.tvPricePerWeekBasic = null;
    target.tvPriceSimply = null;
    target.flProgressBar = null;
    target.llRoot = null;
    target.ibClose = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable.
    viewPromoBasic.setOnClickListener(null);
    viewPromoBasic = null;
    viewPromoSimply.setOnClickListener(null);
    viewPromoSimply = null;
    viewPromoSuper.setOnClickListener(null);
    viewPromoSuper = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
