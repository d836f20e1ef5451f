// Stands for the alarm library "alarm.er.guess.alarmer" (not served from any repository): keeps one
// AlarmManager alarm at the next time any enabled alarm of the provider is due; when it fires, the
// listener is called and the next time is scheduled. Receiver must be declared in the manifest.
package alarm.er.guess.alarmer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

public class AlarmScheduler {

    private static Context context;
    private static AlarmListener listener;
    private static ReminderProvider provider;

    public static void schedule(Context context, AlarmListener listener, ReminderProvider provider) {
        AlarmScheduler.context = context.getApplicationContext();
        AlarmScheduler.listener = listener;
        reschedule(provider);
    }

    /** Re-reads the provider's alarms; cancels the system alarm when none is enabled. */
    public static void reschedule(ReminderProvider provider) {
        AlarmScheduler.provider = provider;
        if (context == null || provider == null) {
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, Receiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long next = nextTime(provider.getAlarms(), System.currentTimeMillis());
        if (next == 0) {
            manager.cancel(pending);
        } else {
            manager.set(AlarmManager.RTC_WAKEUP, next, pending);
        }
    }

    /** The earliest time after now at which an enabled alarm is due, or 0 if there is none. */
    static long nextTime(List<Alarm> alarms, long now) {
        long best = 0;
        for (Alarm alarm : alarms) {
            if (!alarm.isEnabled()) {
                continue;
            }
            // indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first)
            boolean[] days = {alarm.isSun(), alarm.isMon(), alarm.isTue(), alarm.isWed(),
                    alarm.isThu(), alarm.isFri(), alarm.isSat()};
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now);
            c.set(Calendar.HOUR_OF_DAY, alarm.getHours());
            c.set(Calendar.MINUTE, alarm.getMins());
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            for (int i = 0; i < 8; i++) {
                if (c.getTimeInMillis() > now && days[c.get(Calendar.DAY_OF_WEEK) - 1]) {
                    if (best == 0 || c.getTimeInMillis() < best) {
                        best = c.getTimeInMillis();
                    }
                    break;
                }
                c.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return best;
    }

    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onAlarm();
            }
            reschedule(provider);
        }
    }
}
