/*
 * Turns a millisecond timestamp into relative text such as minutes, hours or days ago, measured
 * against the current clock. Once a week has passed, it shows a formatted date instead.
 */
package workout.street.sportapp.util;

import android.content.Context;

import com.street.workout.R;

import java.text.SimpleDateFormat;

public class TimeAgoFormatter {

    public static String formatTimeAgo(long time, Context context) {
        // A timestamp in the future gives a negative elapsed time, which falls into the "few
        // moments ago" branch.
        long elapsed = System.currentTimeMillis() - time;

        long seconds = (elapsed/1000);
        if (seconds < 60) {
            return context.getString(R.string.few_moments_ago);
        } else if (seconds < 60*60) {
            // The division is done on longs before the float conversion, so the amount is always
            // whole; e.g. 150 seconds gives 2 and the plural minutes string.
            float amount = (seconds / 60);
            return Math.round(amount) == 1 ? context.getString(R.string.minute_ago, Math.round(amount))
                    : context.getString(R.string.minutes_ago, Math.round(amount));
        } else if (seconds < 24*60*60) {
            float amount = (seconds / 60) / 60;
            return Math.round(amount) == 1 ? context.getString(R.string.hour_ago, Math.round(amount))
                    : context.getString(R.string.hours_ago, Math.round(amount));
        } else if (seconds < 7*24*60*60) {
            // The same truncation applies here, e.g. 36 hours shows as 1 day and uses the singular
            // string.
            float amount = ((seconds / 60) / 60) / 24;
            return Math.round(amount) == 1 ? context.getString(R.string.day_ago, Math.round(amount))
                    : context.getString(R.string.days_ago, Math.round(amount));
        } else {
            // Uses the default locale and time zone of the device.
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy HH:mm");
            return sdf.format(time);
        }
    }
}
