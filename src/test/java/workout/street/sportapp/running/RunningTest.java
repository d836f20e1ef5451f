/*
 * Drives a run from RunningListActivity through RunningActivity and GeolocationService. The setup
 * grants location, wires the service's binder by hand, starts the run and the service, and records
 * the uptime at which the run began. Each fix is simulated through the location manager after the
 * main looper's clock has been advanced to a given second from that start, so durations are exact.
 * Distance, time and kcal can then be checked on screen, in the stored Running row and in the
 * list. The second test covers weight in kcal, pause from the notification, resume, and discarding
 * the run on back.
 */
package workout.street.sportapp.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MapActivity;
import workout.street.sportapp.activity.RunningActivity;
import workout.street.sportapp.activity.RunningListActivity;
import workout.street.sportapp.database.entity.Running;
import workout.street.sportapp.service.GeolocationService;

@RunWith(RobolectricTestRunner.class)
public class RunningTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<GeolocationService> service;
    private RunningListActivity list;
    private ActivityController<RunningActivity> runController;
    private RunningActivity run;
    /**
     * Uptime at the start of the run. at() counts seconds from it, and the resume step moves it
     * back to keep that count continuous.
     */
    private long start;

    @Before
    public void startRun() {
        // The device: location permission granted, and the system binds and starts the service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service = Robolectric.buildService(GeolocationService.class).create();
        // Registering the created service's binder makes the activity's bindService connect to
        // that same service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GeolocationService.class), service.get().onBind(null));
        list = Robolectric.buildActivity(RunningListActivity.class).setup().get();
        list.findViewById(R.id.buttonStart).performClick();
        // The list's Start click starts RunningActivity, which is built from that intent.
        runController = Robolectric.buildActivity(RunningActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        run = runController.get();
        click(R.id.buttonRunPause);
        // Pressing run starts the service; the intent it started is delivered here so that the
        // service begins tracking.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        start = SystemClock.uptimeMillis();
    }

    @After
    public void letButterKnifeTakeClicksAgain() {
        ShadowLooper.idleMainLooper(); // its debouncer re-enables clicks in a posted task
    }

    private void click(int id) {
        // Idling first lets the previous click's posted re-enable run, so this click is not
        // swallowed.
        ShadowLooper.idleMainLooper();
        run.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A fix at the given second of the run (the arrow's animation also moves the clock). */
    private void at(int second, double latitude, double longitude) {
        // Advances the looper clock by the gap to the target second. For example, with start at
        // 1000 ms, second 300 targets uptime 301000 ms, minus the current uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + second * 1000L - SystemClock.uptimeMillis()));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The fix carries the current wall time and elapsed time, as a fresh reading would.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) run.findViewById(id)).getText().toString();
    }

    private static float meters(double lat1, double lat2) {
        float[] result = new float[1];
        // Both points share longitude 37.6, so this is the north-south distance the app should add
        // for one leg.
        Location.distanceBetween(lat1, 37.6, lat2, 37.6, result);
        return result[0];
    }

    @Test
    public void recordsARunStoresItListsItAndOpensTheMap() throws Exception {
        at(0, 55.750, 37.6);
        at(300, 55.751, 37.6);
        // One leg shown in metres with two decimals, using the default locale's format.
        assertEquals(String.format("%.2f m", meters(55.750, 55.751)), text(R.id.tvDistanceTitle));
        assertEquals("5:00 min", text(R.id.tvDurationTitle));
        at(600, 55.752, 37.6);
        float distance = meters(55.750, 55.751) + meters(55.751, 55.752);
        assertEquals(String.format("%.2f m", distance), text(R.id.tvDistanceTitle));
        assertEquals("10:00 min", text(R.id.tvDurationTitle));
        assertEquals("120kcal", text(R.id.tvKcalTitle)); // 9 x 1/6 h x 80 kg (no weight set)

        click(R.id.buttonFinish);
        // The row is written off the main thread, so this polls for it every 100 ms, up to 30 s.
        List<Running> runs = App.getDatabase().runningDao().getAll().blockingFirst();
        for (int i = 0; i < 300 && runs.isEmpty(); i++) {
            Thread.sleep(100);
            runs = App.getDatabase().runningDao().getAll().blockingFirst();
        }
        assertEquals(1, runs.size());
        assertEquals(600, runs.get(0).getDuration());
        // The stored distance is the sum of the two legs truncated to whole metres.
        assertEquals((int) distance, runs.get(0).getDistance());
        assertEquals(120, runs.get(0).getKcal());
        assertTrue(run.isFinishing());

        Intent map = shadowOf(run).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Finishing opens the map with FINISHED set to true.
        assertTrue(map.getBooleanExtra("FINISHED", false));
        // opens without Play services (its map fragment says they are missing)
        MapActivity mapActivity = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        // Six seconds of looper time run the map screen's delayed tasks; it must still be open
        // after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(mapActivity.isFinishing());

        RecyclerView rv = list.findViewById(R.id.rvRunning);
        // The list's adapter fills asynchronously, so this polls until it has an item.
        for (int i = 0; i < 300 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Unspecified measure specs followed by a layout make the row views exist so they can be
        // read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals("1", ((TextView) list.findViewById(R.id.tvTrainings)).getText().toString());
        assertEquals("10:00 min", ((TextView) rv.getChildAt(0).findViewById(R.id.tvDuration)).getText().toString());
    }

    @Test
    public void distanceSumsEveryLegKcalUsesTheWeightAndPauseStopsTheCount() {
        App.getUser().weightKg = 70;
        // 70 kg and 500 g count as 70.5 kg in kcal.
        App.getUser().weightGr = 500;
        at(0, 55.750, 37.6);
        at(1200, 55.760, 37.6);
        at(2400, 55.750, 37.6);
        // out and back: both legs count, shown in km above 1000 m
        assertEquals(String.format("%.2f km", 2 * meters(55.750, 55.760) / 1000), text(R.id.tvDistanceTitle));
        assertEquals("423kcal", text(R.id.tvKcalTitle)); // 9 x 2/3 h x 70.5 kg

        // the notification's pause action reaches the screen's pause
        PendingIntent pause = shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent;
        runController.newIntent(shadowOf(pause).getSavedIntent());
        ShadowLooper.idleMainLooper();
        assertFalse(service.get().isRunning());
        String distance = text(R.id.tvDistanceTitle);
        at(3000, 55.770, 37.6);
        // A fix during the pause adds no distance, and the duration stays at 40:00, the time
        // reached when pausing at second 2400.
        assertEquals(distance, text(R.id.tvDistanceTitle));
        assertEquals("40:00 min", text(R.id.tvDurationTitle));

        // resuming counts on from the paused time
        click(R.id.buttonRunPause);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Moving start back by 3,000,000 ms makes at(3060) advance only 60 s of clock, so the
        // duration reads 41:00 and the new fix adds a leg.
        start = SystemClock.uptimeMillis() - 3000_000; // resumed at second 3000
        at(3060, 55.751, 37.6);
        assertEquals("41:00 min", text(R.id.tvDurationTitle));
        assertNotEquals(distance, text(R.id.tvDistanceTitle));

        // back asks first; confirming ends the run without storing it
        run.onBackPressed();
        // Idling first shows the confirm dialog, so its button can be found.
        ShadowLooper.idleMainLooper(); // drawn before it is tapped
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonApply).performClick();
        assertTrue(run.isFinishing());
        // Confirming ends the run, and no row is stored.
        assertEquals(0, App.getDatabase().runningDao().getAll().blockingFirst().size());
    }
}
