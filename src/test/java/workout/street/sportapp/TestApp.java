package workout.street.sportapp;

import android.provider.Settings;

/**
 * Robolectric uses this in place of App (a "Test" class beside the manifest's Application): a device
 * has an ANDROID_ID, the emulated one gets one before App starts.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }
}
