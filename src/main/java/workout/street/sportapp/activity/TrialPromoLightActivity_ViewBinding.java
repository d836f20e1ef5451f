/*
 * Binds the views of a TrialPromoLightActivity layout into the activity's fields and connects its
 * clickable views, including tvGetPro, which the Black variant lacks. The close icon is routed to
 * onBackClicked, and the buy and free-trial buttons both go to onBuyClicked. The three clicked
 * views are also stored here so that unbind, after nulling every activity field, can detach their
 * listeners. unbind can be called only once.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class TrialPromoLightActivity_ViewBinding implements Unbinder {
  private TrialPromoLightActivity target;

  private View ibCloseView;

  private View buttonBuyView;

  private View buttonFreeTrialView;

  public TrialPromoLightActivity_ViewBinding(final TrialPromoLightActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is missing or has the wrong class, and the quoted text
    // identifies the member in the error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeek, "field 'tvPricePerWeek'", TextView.class);
    target.tvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tvBottomInfo, "field 'tvBottomInfo'", TextView.class);
    target.tvGetPro = Utils.findRequiredViewAsType(source, R.id.tvGetPro, "field 'tvGetPro'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    // ibClose needs both a field and a listener, so it is looked up once as a View and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onBackClicked'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.tvCause1 = Utils.findRequiredViewAsType(source, R.id.tvCause1, "field 'tvCause1'", TextView.class);
    target.tvCause2 = Utils.findRequiredViewAsType(source, R.id.tvCause2, "field 'tvCause2'", TextView.class);
    target.tvCause3 = Utils.findRequiredViewAsType(source, R.id.tvCause3, "field 'tvCause3'", TextView.class);
    target.tvCause4 = Utils.findRequiredViewAsType(source, R.id.tvCause4, "field 'tvCause4'", TextView.class);
    target.tvCause5 = Utils.findRequiredViewAsType(source, R.id.tvCause5, "field 'tvCause5'", TextView.class);
    target.tvCause6 = Utils.findRequiredViewAsType(source, R.id.tvCause6, "field 'tvCause6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBuy, "method 'onBuyClicked'");
    buttonBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBuyClicked();
      }
    });
    // Mapped to the same handler as buttonBuy, so both start the identical subscription purchase.
    view = Utils.findRequiredView(source, R.id.buttonFreeTrial, "method 'onBuyClicked'");
    buttonFreeTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrialPromoLightActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvPricePerWeek = null;
    target.tvBottomInfo = null;
    target.tvGetPro = null;
    target.flRoot = null;
    target.ibClose = null;
    target.flProgressBar = null;
    target.tvCause1 = null;
    target.tvCause2 = null;
    target.tvCause3 = null;
    target.tvCause4 = null;
    target.tvCause5 = null;
    target.tvCause6 = null;

    // Detaching the listeners keeps the views from referencing the activity through the anonymous
    // listeners once unbound.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    buttonBuyView.setOnClickListener(null);
    buttonBuyView = null;
    buttonFreeTrialView.setOnClickListener(null);
    buttonFreeTrialView = null;
  }
}
