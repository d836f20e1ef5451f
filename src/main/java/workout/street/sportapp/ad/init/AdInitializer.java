/*
 * init forwards the given context to the private prepare method and returns.
 */
package workout.street.sportapp.ad.init;

import android.content.Context;

public class AdInitializer {

    public static void init(Context context) {
        prepare(context);
    }

    private static void prepare(Context context) {
    }
}
