/*
 * Follows one reminder through MainActivity's reminder screen: it is added, given a time on the
 * time picker and weekdays in a dialog, saved, scheduled as an alarm, fired into a notification,
 * disabled and deleted. Edits made on screen reach ReminderStorage and AlarmManager only after
 * leave(). Every check of stored values or alarms therefore comes after a leave(), and stored
 * values are read after clearing the DAO session.
 */
package workout.street.sportapp.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import alarm.er.guess.alarmer.AlarmScheduler;
import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.RootActivity;
import workout.street.sportapp.adapter.ReminderAdapter;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.storage.ReminderStorage;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Set by the test before the helpers that read it are called.
     */
    private MainActivity activity;

    /** Opens the drawer's "reminder" and waits until the stored reminders are listed. */
    private RecyclerView openReminders() throws InterruptedException {
        activity.onReminderSelected();
        ShadowLooper.idleMainLooper();
        RecyclerView rv = activity.findViewById(R.id.flContainer).findViewById(R.id.rvItems);
        // The adapter's list stays null until the stored reminders have loaded off the main
        // thread, so this polls for at most 200 × 20 ms, about 4 s.
        for (int i = 0; i < 200 && ((ReminderAdapter) rv.getAdapter()).getReminders() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return layOut(rv);
    }

    private static RecyclerView layOut(RecyclerView rv) {
        // Without an explicit measure and layout, the RecyclerView creates no row views, and
        // getChildAt would return null. An exact 1080 × 2000 size makes the rows exist.
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv;
    }

    /** The user goes back to the main menu: the screen saves its list and the alarms follow. */
    private void leave() throws InterruptedException {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The save and alarm updates finish off the main thread. The sleep gives them time, and
        // the second idle runs whatever they post back.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addSetTimeAndDaysScheduleFireDisableAndDelete() throws Exception {
        TestApp.awaitSeeded();
        App.getUser().setTutorialFinish(true);
        App.saveUser();
        // The alarm shadow is taken before any edit, so every alarm the screen schedules is
        // visible through it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        RecyclerView rv = openReminders();
        activity.findViewById(R.id.ivAdd).performClick();
        // Tapping add stores a row at once, before any time or days are set.
        assertEquals(1, ReminderStorage.getReminders().size());
        // The list is laid out again so the new row exists as child 0.
        View row = layOut(rv).getChildAt(0);

        // 07:30 on the time picker
        row.findViewById(R.id.tvTime).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is found by the fragment tag the library uses when it is shown.
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        Dialog pickerDialog = picker.getDialog();
        ((RadialPickerLayout) pickerDialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(7, 30));
        pickerDialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();

        // Monday and Wednesday: the default Monday-to-Friday less Tuesday, Thursday and Friday
        row.findViewById(R.id.tvDescr).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.llTue, R.id.llThu, R.id.llFri}) {
            // Each click toggles one day off the default Monday-to-Friday set, leaving Monday and
            // Wednesday.
            days.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        days.findViewById(R.id.tvOk).performClick();
        ShadowLooper.idleMainLooper();
        leave();

        App.getDaoSession().clear(); // read back from the database, not greenDAO's cached objects
        ReminderModel stored = ReminderStorage.getReminders().get(0);
        // Hours and minutes are plain ints, so the string has no zero padding. For example, 7 and
        // 30 with Monday and Wednesday set gives "7:30 mon wed".
        assertEquals("7:30 mon wed", stored.hours + ":" + stored.mins + (stored.mon ? " mon" : "") + (stored.tue ? " tue" : "")
                + (stored.wed ? " wed" : "") + (stored.thu ? " thu" : "") + (stored.fri ? " fri" : "") + (stored.sat ? " sat" : "") + (stored.sun ? " sun" : ""));
        ShadowAlarmManager.ScheduledAlarm alarm = reminderAlarm(alarms);
        // The trigger must equal the next Monday or Wednesday 07:30 computed from the current
        // time.
        assertEquals(expectedNext(System.currentTimeMillis()), alarm.getTriggerAtMs());

        // the alarm fires
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(activity.getString(R.string.time_for_sports), shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(RootActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // disabled: no alarm left
        rv = openReminders();
        // Switching off is saved on leave, and the reminder's alarm is cancelled.
        rv.getChildAt(0).findViewById(R.id.sSwitch).performClick();
        leave();
        App.getDaoSession().clear();
        assertFalse(ReminderStorage.getReminders().get(0).enabled);
        // reminderAlarm returns null when no alarm for the receiver remains.
        assertNull(reminderAlarm(alarms));

        // deleted, with a second tap before the row has gone
        rv = openReminders();
        View delete = rv.getChildAt(0).findViewById(R.id.ivDeleteReminder);
        delete.performClick();
        // Both taps land before the row is removed, and the delete still leaves zero stored rows.
        delete.performClick();
        leave();
        assertEquals(0, ReminderStorage.getReminders().size());
    }

    /** The reminder's alarm (WorkManager keeps one of its own). */
    private static ShadowAlarmManager.ScheduledAlarm reminderAlarm(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Alarms are told apart by the receiver component in their saved intent, because other
            // alarms are scheduled too.
            if (AlarmScheduler.Receiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    /** The next Monday or Wednesday 07:30 after now. */
    private static long expectedNext(long now) {
        // Starts from today at 07:30:00.000 in the JVM's default time zone. It steps one day at a
        // time until the time is after now and falls on a Monday or Wednesday. For example,
        // Tuesday 09:00 gives Wednesday 07:30, and Monday 07:00 gives that same Monday 07:30; at
        // most seven steps are needed.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 7);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        while (c.getTimeInMillis() <= now
                || (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }
}
