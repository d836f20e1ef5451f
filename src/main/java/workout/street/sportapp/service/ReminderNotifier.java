/*
 * Builds and posts a tappable, auto-cancelled notification on one shared channel. show and
 * OfferNotifier differ only in text, target activity and id.
 */
package workout.street.sportapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.street.workout.R;

import workout.street.sportapp.activity.RootActivity;

/**
 * Posts the reminder notification; tapping it opens the app at RootActivity.
 */
public class ReminderNotifier {

    private static final String CHANNEL_ID = "notifications";

    public static void show(Context context, String text) {
        post(context, text, RootActivity.class, 1);
    }

    /**
     * id serves as both the notification id and the PendingIntent request code. Posting again with
     * the same id replaces the shown notification and updates its intent.
     */
    static void post(Context context, String text, Class<?> activity, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating the channel on every post ensures it exists
        // before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, new Intent(context, activity),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
