package workout.street.sportapp;

import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric uses this in place of App (a "Test" class beside the manifest's Application). A device
 * has an ANDROID_ID: the emulated one gets one before App starts. Each test starts a new Application,
 * so App's cached statics (database, user, API client) are cleared first, and the API points at this
 * machine (a closed loopback port unless a test sets workout.api.url).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        for (Field field : App.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                try {
                    field.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (System.getProperty("workout.api.url") == null) {
            System.setProperty("workout.api.url", "http://127.0.0.1:9/");
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }

    /** Runs the main looper until WorkoutDataLoader has seeded the 180 presets (at most 30 s). */
    public static void awaitSeeded() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (getDatabase().presetExercisesDao().getAll().blockingFirst().size() >= 180) {
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("presets not seeded");
    }
}
