/*
 * Connects the day picker layout to DayPickersDialog. It looks up each view by id, stores it in
 * the dialog's fields, and routes clicks on the seven day rows and the OK view to the dialog's
 * handler methods. The constructor does every lookup at once and fails fast if any id is absent
 * from the source view. unbind reverses this by clearing the dialog's fields and the click
 * listeners, and it may be called only once.
 */
package workout.street.sportapp.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class DayPickersDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already cleared.
   */
  private DayPickersDialog target;

  /**
   * The row views are kept apart from the target's fields so unbind can still reach them after
   * those fields are nulled.
   */
  private View llMonView;

  private View llTueView;

  private View llWedView;

  private View llThuView;

  private View llFriView;

  private View llSatView;

  private View llSunView;

  private View okView;

  public DayPickersDialog_ViewBinding(DayPickersDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing, and castView
    // throws if the view is not a LinearLayout. The same view then serves as the click target.
    view = Utils.findRequiredView(source, R.id.llMon, "field 'llMon' and method 'onMondayClick'");
    target.llMon = Utils.castView(view, R.id.llMon, "field 'llMon'", LinearLayout.class);
    llMonView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap flips a day only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMondayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTue, "field 'llTue' and method 'onTuesdayClick'");
    target.llTue = Utils.castView(view, R.id.llTue, "field 'llTue'", LinearLayout.class);
    llTueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTuesdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llWed, "field 'llWed' and method 'onWednesdayClick'");
    target.llWed = Utils.castView(view, R.id.llWed, "field 'llWed'", LinearLayout.class);
    llWedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWednesdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llThu, "field 'llThu' and method 'onThursdayClick'");
    target.llThu = Utils.castView(view, R.id.llThu, "field 'llThu'", LinearLayout.class);
    llThuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThursdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFri, "field 'llFri' and method 'onFridayClick'");
    target.llFri = Utils.castView(view, R.id.llFri, "field 'llFri'", LinearLayout.class);
    llFriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFridayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSat, "field 'llSat' and method 'onSaturdayClick'");
    target.llSat = Utils.castView(view, R.id.llSat, "field 'llSat'", LinearLayout.class);
    llSatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaturdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSun, "field 'llSun' and method 'onSyndayClick'");
    target.llSun = Utils.castView(view, R.id.llSun, "field 'llSun'", LinearLayout.class);
    llSunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSyndayClick();
      }
    });
    // The check boxes are only looked up and typed. They get no click listener here, so toggling
    // goes through the row handlers.
    target.cbMon = Utils.findRequiredViewAsType(source, R.id.cbMon, "field 'cbMon'", CheckBox.class);
    target.cbTue = Utils.findRequiredViewAsType(source, R.id.cbTue, "field 'cbTue'", CheckBox.class);
    target.cbWed = Utils.findRequiredViewAsType(source, R.id.cbWed, "field 'cbWed'", CheckBox.class);
    target.cbThu = Utils.findRequiredViewAsType(source, R.id.cbThu, "field 'cbThu'", CheckBox.class);
    target.cbFri = Utils.findRequiredViewAsType(source, R.id.cbFri, "field 'cbFri'", CheckBox.class);
    target.cbSat = Utils.findRequiredViewAsType(source, R.id.cbSat, "field 'cbSat'", CheckBox.class);
    target.cbSun = Utils.findRequiredViewAsType(source, R.id.cbSun, "field 'cbSun'", CheckBox.class);
    // tvOk has no field in the dialog, so only its click is wired, and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'onBtnOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first. That order keeps a
   * repeat call from touching the already nulled views.
   */
  @Override
  public void unbind() {
    DayPickersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMon = null;
    target.llTue = null;
    target.llWed = null;
    target.llThu = null;
    target.llFri = null;
    target.llSat = null;
    target.llSun = null;
    target.cbMon = null;
    target.cbTue = null;
    target.cbWed = null;
    target.cbThu = null;
    target.cbFri = null;
    target.cbSat = null;
    target.cbSun = null;

    // Removing the listeners drops the references to the dialog that the views hold through them.
    llMonView.setOnClickListener(null);
    llMonView = null;
    llTueView.setOnClickListener(null);
    llTueView = null;
    llWedView.setOnClickListener(null);
    llWedView = null;
    llThuView.setOnClickListener(null);
    llThuView = null;
    llFriView.setOnClickListener(null);
    llFriView = null;
    llSatView.setOnClickListener(null);
    llSatView = null;
    llSunView.setOnClickListener(null);
    llSunView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
