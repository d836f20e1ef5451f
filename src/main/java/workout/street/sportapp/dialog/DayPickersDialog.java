/*
 * Shows seven weekday rows, each with a check box, and lets the user toggle which days a
 * ReminderModel is on. The reminder passed in is edited in place: every row click flips that day's
 * flag and updates its box, so the caller sees the changes through its own reference. Any
 * dismissal of the underlying dialog fires the listener's onConfirm, which is the only callback.
 * Nothing is rolled back on close.
 */
package workout.street.sportapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.util.AppUtils;

public class DayPickersDialog extends BaseDialog {

    @BindView(R.id.llMon) public LinearLayout llMon;
    @BindView(R.id.llTue) public LinearLayout llTue;
    @BindView(R.id.llWed) public LinearLayout llWed;
    @BindView(R.id.llThu) public LinearLayout llThu;
    @BindView(R.id.llFri) public LinearLayout llFri;
    @BindView(R.id.llSat) public LinearLayout llSat;
    @BindView(R.id.llSun) public LinearLayout llSun;
    @BindView(R.id.cbMon) public CheckBox cbMon;
    @BindView(R.id.cbTue) public CheckBox cbTue;
    @BindView(R.id.cbWed) public CheckBox cbWed;
    @BindView(R.id.cbThu) public CheckBox cbThu;
    @BindView(R.id.cbFri) public CheckBox cbFri;
    @BindView(R.id.cbSat) public CheckBox cbSat;
    @BindView(R.id.cbSun) public CheckBox cbSun;

    private ReminderModel reminder;
    private DayPickerListener listener;

    /**
     * The check box fields must already be bound when setupCheckBoxes runs here. The reminder must
     * be non-null because its flags are read at once.
     */
    private DayPickersDialog(Context context, DayPickerListener listener, ReminderModel reminder) {
        super(context);
        this.reminder = reminder;
        this.listener = listener;

        setupCheckBoxes();
    }

    /**
     * The new instance is not kept, so the caller gets no handle. It learns the result only
     * through the listener and the edited reminder.
     */
    public static void show(Context context, DayPickerListener listener, ReminderModel reminder) {
        new DayPickersDialog(context, listener, reminder);
    }

    /**
     * Gives each box its own drawable from a separate createCheckBoxDrawable call, then copies the
     * seven flags into the boxes so the dialog opens showing the reminder's current days.
     */
    private void setupCheckBoxes() {
        cbMon.setButtonDrawable(AppUtils.createCheckBoxDrawable());
        cbTue.setButtonDrawable(AppUtils.createCheckBoxDrawable());
        cbWed.setButtonDrawable(AppUtils.createCheckBoxDrawable());
        cbThu.setButtonDrawable(AppUtils.createCheckBoxDrawable());
        cbFri.setButtonDrawable(AppUtils.createCheckBoxDrawable());
        cbSat.setButtonDrawable(AppUtils.createCheckBoxDrawable());
        cbSun.setButtonDrawable(AppUtils.createCheckBoxDrawable());

        cbMon.setChecked(reminder.mon);
        cbTue.setChecked(reminder.tue);
        cbWed.setChecked(reminder.wed);
        cbThu.setChecked(reminder.thu);
        cbFri.setChecked(reminder.fri);
        cbSat.setChecked(reminder.sat);
        cbSun.setChecked(reminder.sun);

        // Confirming in onDismiss rather than in the OK handler means any close of the dialog
        // reports back, not only OK. The listener may be null, and then nothing is called.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                if (listener != null) listener.onConfirm();
            }
        });
    }

    @Override protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_day_picker, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.tvOk)
    public void onBtnOkClick() {
        // The dismiss listener tells the listener.
        dismiss();
    }

    /**
     * Each row handler flips the model first and then sets the box from it, so the box always
     * mirrors the flag. For example, fri true becomes false and cbFri unchecks.
     */
    @OnClick(R.id.llFri)
    public void onFridayClick() {
        reminder.fri = !reminder.fri;
        cbFri.setChecked(reminder.fri);
    }

    @OnClick(R.id.llMon)
    public void onMondayClick() {
        reminder.mon = !reminder.mon;
        cbMon.setChecked(reminder.mon);
    }

    @OnClick(R.id.llSat)
    public void onSaturdayClick() {
        reminder.sat = !reminder.sat;
        cbSat.setChecked(reminder.sat);
    }

    @OnClick(R.id.llSun)
    public void onSyndayClick() {
        reminder.sun = !reminder.sun;
        cbSun.setChecked(reminder.sun);
    }

    @OnClick(R.id.llThu)
    public void onThursdayClick() {
        reminder.thu = !reminder.thu;
        cbThu.setChecked(reminder.thu);
    }

    @OnClick(R.id.llTue)
    public void onTuesdayClick() {
        reminder.tue = !reminder.tue;
        cbTue.setChecked(reminder.tue);
    }

    @OnClick(R.id.llWed)
    public void onWednesdayClick() {
        reminder.wed = !reminder.wed;
        cbWed.setChecked(reminder.wed);
    }

    public interface DayPickerListener {

        void onConfirm();
    }
}
