/*
 * Posts the offer notification through ReminderNotifier under id 2, so it does not replace the
 * reminder, which uses id 1.
 */
package workout.street.sportapp.service;

import android.content.Context;

import com.street.workout.R;

import workout.street.sportapp.activity.OfferActivity;

/**
 * Posts the offer notification; tapping it opens OfferActivity.
 */
public class OfferNotifier {

    public static void show(Context context) {
        ReminderNotifier.post(context, context.getString(R.string.get_pro), OfferActivity.class, 2);
    }
}
