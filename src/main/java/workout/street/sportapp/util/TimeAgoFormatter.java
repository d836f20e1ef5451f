package workout.street.sportapp.util;

import android.content.Context;

import com.street.workout.R;

import java.text.SimpleDateFormat;

public class TimeAgoFormatter {

    /**
     * time is in epoch milliseconds. Integer division truncates before rounding, e.g. 119 s gives
     * 1 minute and 90 min gives 1 hour. A future time gives a negative age and counts as a few
     * moments ago.
     */
    public static String formatTimeAgo(long time, Context context) {
        long time2 = System.currentTimeMillis() - time;

        long dl = (time2/1000);
        if (dl < 60) {
            return context.getString(R.string.few_moments_ago);
        } else if (dl < 60*60) {
            float time3 = (dl / 60);
            return Math.round(time3) == 1 ? context.getString(R.string.minute_ago, Math.round(time3))
                    : context.getString(R.string.minutes_ago, Math.round(time3));
        } else if (dl < 24*60*60) {
            float time3 = (dl / 60) / 60;
            return Math.round(time3) == 1 ? context.getString(R.string.hour_ago, Math.round(time3))
                    : context.getString(R.string.hours_ago, Math.round(time3));
        } else if (dl < 7*24*60*60) {
            float time3 = ((dl / 60) / 60) / 24;
            return Math.round(time3) == 1 ? context.getString(R.string.day_ago, Math.round(time3))
                    : context.getString(R.string.days_ago, Math.round(time3));
        } else {
            // Anything a week or older shows as an absolute date, month first, in the device's
            // default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy HH:mm");
            return sdf.format(time);
        }
    }
}
