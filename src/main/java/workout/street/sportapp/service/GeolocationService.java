/*
 * Records a run while it is started. A start command puts the service in the foreground and, if
 * fine location is granted, subscribes to GPS fixes every second and starts a one-second ticker on
 * the main looper. Each fix and each tick ends in notifyRoute, which hands the listener a copy of
 * the whole route so far. pause stops both sources but keeps the points and seconds, so a later
 * start command resumes the same run. Binding returns the service itself, so an activity can set
 * the listener and call pause.
 */
package workout.street.sportapp.service;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.activity.RunningActivity;
import workout.street.sportapp.listener.RouteListener;

/**
 * Foreground service that records a run: location points from the GPS provider and the running
 * time in seconds, handed to the RouteListener on every point and every second.
 */
public class GeolocationService extends Service implements LocationListener {

    private static final String CHANNEL_ID = "running";

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The three lists grow together, one entry per fix, so index i of each describes the same
     * point; notifyRoute relies on latitudes and longitudes having equal length.
     */
    private final List<Double> latitudes = new ArrayList<>();
    private final List<Double> longitudes = new ArrayList<>();
    /**
     * Run second at which each fix arrived: a fix after five ticks is stored as 5.
     */
    private final List<Integer> times = new ArrayList<>();
    private LocationManager locationManager;
    private RouteListener routeListener;
    /**
     * First fix received. pause does not reset it, so it stays the run's start across resumes.
     */
    private Location startLocation;
    private int durationSeconds;
    private boolean running;

    /**
     * Reposts itself every second until pause removes it, so the count advances only while
     * recording.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            durationSeconds++;
            notifyRoute();
            handler.postDelayed(this, 1000);
        }
    };

    public class LocalBinder extends Binder {
        public GeolocationService getService() {
            return GeolocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, buildNotification());
        // The running check keeps a repeated start command from adding a second location listener
        // and a second ticker, which would count each second twice. Without the permission the
        // service is in the foreground but records nothing.
        if (!running && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
            running = true;
            handler.postDelayed(ticker, 1000);
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    public void setRouteListener(RouteListener routeListener) {
        this.routeListener = routeListener;
    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        running = false;
        locationManager.removeUpdates(this);
        handler.removeCallbacks(ticker);
    }

    /** A run needs a GPS provider on the device. */
    public boolean canStart(Activity activity) {
        return locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    public boolean isGpsEnabled(Context context) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (startLocation == null) {
            startLocation = location;
        }
        latitudes.add(location.getLatitude());
        longitudes.add(location.getLongitude());
        times.add(durationSeconds);
        notifyRoute();
    }

    private void notifyRoute() {
        // With no listener set, points and seconds are still recorded, and the first call after
        // one is set delivers the full route.
        if (routeListener == null) return;
        double[] lats = new double[latitudes.size()];
        double[] lngs = new double[longitudes.size()];
        for (int i = 0; i < lats.length; i++) {
            lats[i] = latitudes.get(i);
            lngs[i] = longitudes.get(i);
        }
        // Every call builds new arrays and a copy of the times list, so the listener never holds
        // the service's own lists.
        routeListener.onRouteChanged(lats, lngs, durationSeconds, new ArrayList<>(times), startLocation);
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26; on earlier versions the builder's
            // channel id is ignored.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // A tap opens RunningActivity with no action, and the two buttons open it with the action
        // PAUSE or FINISH.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(activityIntent(null, 0))
                .addAction(0, "PAUSE", activityIntent("PAUSE", 1))
                .addAction(0, "FINISH", activityIntent("FINISH", 2))
                .build();
    }

    private PendingIntent activityIntent(String action, int requestCode) {
        Intent intent = new Intent(this, RunningActivity.class).setAction(action);
        // Distinct request codes and actions keep the three PendingIntents apart. FLAG_IMMUTABLE
        // is required when targeting API 31 and later.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Stopping updates and the ticker here keeps the location manager and the main looper from
        // calling into a destroyed service.
        pause();
        super.onDestroy();
    }
}
