/*
 * Prepares each test's new Application before App's own start runs. It empties the static caches
 * of App and the work classes, clears FileProvider's root cache and re-enables click debouncing.
 * It then sets the API URL, device id, clock and billing binding, and forces WorkManager's
 * provider to start; super runs only after all of that. awaitSeeded lets tests wait for App's
 * start-up seeding.
 */
package workout.street.sportapp;

import android.os.SystemClock;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.work.impl.WorkManagerImpl;

import butterknife.internal.DebouncingOnClickListener;

import workout.street.sportapp.control.WorkExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.robolectric.Shadows;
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
        // A new process on a device: App's, the work thread's and WorkManager's statics start empty. On a
        // device WorkManager's manifest provider initialises it before onCreate; Robolectric creates
        // providers only on first use, so the provider is asked for below.
        try {
            for (Class<?> type : new Class<?>[] {App.class, WorkExecutor.class, WorkManagerImpl.class}) for (Field field : type.getDeclaredFields()) {
                // Final fields cannot be set and primitive ones cannot take null, so only static
                // object references are cleared.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            // FileProvider caches its roots, which lie in this test's folders
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // ButterKnife's click debouncing re-enables itself through a post that a previous test may have left unrun.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Only a default: a URL that a test class sets before the app starts is kept.
        if (System.getProperty("workout.api.url") == null) {
            System.setProperty("workout.api.url", "http://127.0.0.1:9/");
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // The framework's clock reads the device time, as the app's own System.currentTimeMillis() does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // No Play Store on this device: its billing service does not bind.
        Shadows.shadowOf(this).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        // Asking for the client makes Robolectric create the provider now. The client is closed
        // right away because only that side effect is needed.
        getContentResolver().acquireContentProviderClient(getPackageName() + ".workmanager-init").close();
        // Called last, so App starts with the state prepared above.
        super.onCreate();
    }

    /** Runs the main looper until WorkoutDataLoader has seeded the 180 presets (at most 30 s). */
    public static void awaitSeeded() throws InterruptedException {
        // 300 rounds of 100 ms give the 30 s limit.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (getDatabase().presetExercisesDao().getAll().blockingFirst().size() >= 180) {
                // One more idle runs work posted after the count was reached.
                ShadowLooper.idleMainLooper();
                return;
            }
            // The sleep gives background work time between idles.
            Thread.sleep(100);
        }
        throw new AssertionError("presets not seeded");
    }
}
