/*
 * Static helpers for screen width, dp-to-pixel conversion, the soft keyboard and network state.
 * init must run before getScreenWidth or dpToPx, because both read the context and display metrics
 * it stores, and init also fills referenceSizePx.
 */
package workout.street.sportapp.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public class DeviceUtils {
    private static Context appContext;
    private static DisplayMetrics displayMetrics;

    /**
     * 215 dp in pixels, set by init; 430 at a density of 2.0.
     */
    public static int referenceSizePx;

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation
        return wm.getDefaultDisplay().getWidth();
    }


    public static int dpToPx(float dp) {
        // The cast truncates: 1 dp at density 1.5 gives 1 px, not 2.
        return (int) (dp * displayMetrics.density);
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // Nothing happens without a focused view; otherwise the keyboard is hidden and
            // showSoftInputFromInputMethod is then called with the same window token.
            if (activity.getCurrentFocus() != null && imm != null){
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),0);
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(),0);
            }
        }
    }

    public static void init(Context context) {
        appContext = context;
        displayMetrics = appContext.getResources().getDisplayMetrics();

        referenceSizePx = dpToPx(215);
    }

    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // No active network means offline; a connection still being set up counts as available.
        if (activeNetwork == null)
            return false;

        return activeNetwork.isConnectedOrConnecting();
    }
}
