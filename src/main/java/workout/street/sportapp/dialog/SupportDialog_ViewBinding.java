/*
 * Wires SupportDialog's close button, llEmail row and llTelegram row to its click handlers, using
 * views found under a source view. Only ibClose is also stored in a field. Each view is kept so
 * unbind can detach its debouncing listener. unbind works once and throws on a second call.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SupportDialog_ViewBinding implements Unbinder {
  private SupportDialog target;

  private View ibCloseView;

  private View llTelegramView;

  private View llEmailView;

  public SupportDialog_ViewBinding(final SupportDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onCloseClicked'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // This view is bound only to a method, so the description names just the handler and no dialog
    // field is assigned. The view is still required.
    view = Utils.findRequiredView(source, R.id.llTelegram, "method 'onTelegramClicked'");
    llTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTelegramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmail, "method 'onEmailClicked'");
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ibClose is the only dialog field to clear. The row views are reached only through the views
    // kept here.
    target.ibClose = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    llTelegramView.setOnClickListener(null);
    llTelegramView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
  }
}
