/*
 * Drives a live running session. The screen binds to GeolocationService and starts it as a
 * foreground service once three checks pass: location permission, the service's own canStart
 * check, and GPS. It then receives route snapshots through onRouteChanged. Each snapshot replaces
 * the stored route, refreshes the distance, duration, speed and kcal text, and swings a
 * speedometer arrow laid over the layout. Finishing saves a Running row, credits kcal to the user,
 * stops the service and opens MapActivity with the route, while leaving with time on the clock
 * asks for confirmation first. Most handlers call into geolocationService, so they assume the bind
 * made in onStart has completed.
 */
package workout.street.sportapp.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import format.time.DurationFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import workout.street.sportapp.App;
import workout.street.sportapp.database.entity.Running;
import workout.street.sportapp.dialog.StopRunningDialog;
import workout.street.sportapp.listener.RouteListener;
import workout.street.sportapp.service.GeolocationService;

public class RunningActivity extends AppCompatActivity implements RouteListener {

    @BindView(R.id.flBack)
    protected FrameLayout flBack;
    @BindView(R.id.ivSpeedometer)
    protected ImageView ivSpeedometer;
    @BindView(R.id.tvSpeedTitle)
    protected TextView tvSpeedTitle;
    @BindView(R.id.tvKcalTitle)
    protected TextView tvKcalTitle;
    @BindView(R.id.tvDurationTitle)
    protected TextView tvDurationTitle;
    @BindView(R.id.tvDistanceTitle)
    protected TextView tvDistanceTitle;
    @BindView(R.id.flOpenMap)
    protected Button flOpenMap;
    @BindView(R.id.buttonFinish)
    protected Button buttonFinish;
    @BindView(R.id.buttonRunPause)
    protected Button buttonRunPause;

    /**
     * Needle drawn over ivSpeedometer; addArrowView creates it in code, not in the layout.
     */
    private ImageView arrowView;
    /**
     * Angle in degrees where the needle rests, used as the start of the next rotation; it changes
     * only when an animation ends.
     */
    private float currentAngle;
    /**
     * First point of the route as reported by the service; it is kept across updates that pass
     * null.
     */
    private Location startLocation;
    private GeolocationService geolocationService;
    /**
     * Route rebuilt as Location objects on every update, used for distance sums and for the live
     * speed.
     */
    private List<Location> locations = new ArrayList<>();
    /**
     * Same route as boxed coordinates, turned into primitive arrays when MapActivity is opened.
     */
    private List<Double> latitudes;
    private List<Double> longitudes;
    /**
     * Elapsed running time from the last route update; any value above zero makes a back press ask
     * for confirmation.
     */
    private long durationSeconds;
    private CompositeDisposable disposables;
    private Intent geolocationIntent;
    /**
     * Set from bindService's return in onStart and again on connection, so onStop unbinds only
     * after a successful bind.
     */
    private boolean serviceBound = false;
    /**
     * Route size before the latest update, so the needle moves only when the route has grown.
     */
    private int previousLocationCount;
    /**
     * Recomputed from scratch in updateStats and saveTraining rather than accumulated.
     */
    private double totalDistance;

    /**
     * Matched in onRequestPermissionsResult so startRunning resumes after the permission prompt.
     */
    private final int locationPermissionRequestCode = 111;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast holds because the service runs in this process and hands back its
            // LocalBinder.
            GeolocationService.LocalBinder binder = (GeolocationService.LocalBinder) iBinder;
            geolocationService = binder.getService();
            serviceBound = true;
            // From here on, route updates arrive in onRouteChanged.
            geolocationService.setRouteListener(RunningActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays until onStop; geolocationService still points at the last instance.
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running);
        ButterKnife.bind(this);
        latitudes = new ArrayList<>();
        longitudes = new ArrayList<>();
        disposables = new CompositeDisposable();
        // Used both to bind in onStart and to start the foreground service in startRunning, so
        // both reach the same service.
        geolocationIntent = new Intent(this, GeolocationService.class);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Actions delivered to an already running instance reuse the button handlers; a null or
        // unknown action is ignored.
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case "FINISH":
                onFinishClick();
                break;
            case "PAUSE":
                onRunPause();
                break;
        }
    }

    /**
     * Maps a speed in km/h to a needle angle. The value is clamped to 0..18, then 9 is subtracted
     * and the result is multiplied by 16, giving -144 to 144 degrees. For example, 0 gives -144,
     * 13.5 gives 72 and 18 gives 144, and an infinite speed also clamps to 144.
     */
    private void rotateArrow(final float angleSpeed) {

        final float speed = angleSpeed < 0 ? 0 : angleSpeed;

        final float maxSpeed = 18;

        final float finalSpeed = speed > maxSpeed ? maxSpeed : speed;

        // Speed in km/h mapped onto the dial, 9 km/h points straight up
        final float targetAngle = (finalSpeed - 9) * 16;

        // Pivot fractions of the arrow's own size: horizontally centred (0.5), and vertically at a
        // point half the arrow's width above its bottom edge, so it turns about its base.
        float pivotX = ((float) arrowView.getMeasuredWidth() / 2) / arrowView.getMeasuredWidth();
        float pivotY = (arrowView.getMeasuredHeight() * 1.0f - (float) arrowView.getMeasuredWidth() / 2) / arrowView.getMeasuredHeight();
        // Starts from currentAngle so consecutive updates continue from where the needle last
        // stopped instead of snapping back.
        RotateAnimation rotateAnimation = new RotateAnimation(currentAngle, targetAngle,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        rotateAnimation.setDuration(500);
        // Keeps the end angle visible after the 500 ms animation; without it the needle would
        // return to the drawable's own orientation.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If a new rotation replaces this one before it ends, currentAngle keeps the older
                // target and the next animation starts from there.
                currentAngle = targetAngle;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Drops any running rotation before attaching the new one.
        arrowView.clearAnimation();
        arrowView.setAnimation(rotateAnimation);
    }

    /**
     * Copies the boxed coordinate lists into double arrays for the Intent extras. The loop takes
     * its length from latitudes, so both lists must stay the same size, which onRouteChanged keeps
     * by filling them from one snapshot. The finished flag passes whether the run has ended, and
     * start coordinates are added only when known.
     */
    private void openMap(boolean finished) {
        double[] latitudesArray = new double[latitudes.size()];
        double[] longitudesArray = new double[longitudes.size()];

        for (int i = 0; i < latitudes.size(); i++) {
            latitudesArray[i] = latitudes.get(i);
            longitudesArray[i] = longitudes.get(i);
        }

        Intent mapIntent = new Intent(RunningActivity.this, MapActivity.class);
        mapIntent.putExtra("LATITUDE_LIST", latitudesArray);
        mapIntent.putExtra("LONGITUDE_LIST", longitudesArray);
        mapIntent.putExtra("DURATION_IN_SECONDS", durationSeconds);
        mapIntent.putExtra("FINISHED", finished);

        if (startLocation != null) {
            mapIntent.putExtra("START_LOCATION_LATITUDE", startLocation.getLatitude());
            mapIntent.putExtra("START_LOCATION_LONGITUDE", startLocation.getLongitude());
        }
        startActivity(mapIntent);
    }

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        onBackPressed();
    }

    /**
     * Order matters: the arrow must exist before rotateArrow(0) sets its resting angle, and Finish
     * and the map stay disabled until a run starts.
     */
    private void initViews() {
        addArrowView();
        disableFinishButtons();
        rotateArrow(0);
    }

    /**
     * Measures both images up front because this runs in onCreate, before layout, and their sizes
     * are needed to place the arrow.
     */
    private void addArrowView() {
        ivSpeedometer.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        arrowView = new ImageView(this);
        arrowView.setImageResource(R.drawable.arrow);
        arrowView.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        int speedometerHeight = ivSpeedometer.getMeasuredHeight();
        // Places the arrow's pivot (half its width above its bottom) a quarter of its width below
        // the speedometer's vertical centre: top + h - w/2 = spTop + spH/2 + w/4. Integer division
        // truncates each term.
        layoutParams.topMargin = ((FrameLayout.LayoutParams) ivSpeedometer.getLayoutParams()).topMargin +
                speedometerHeight / 2 - arrowView.getMeasuredHeight() +
                arrowView.getMeasuredWidth() / 2 + arrowView.getMeasuredWidth() / 4;
        arrowView.setLayoutParams(layoutParams);
        flBack.addView(arrowView);
    }

    @OnClick(R.id.buttonRunPause)
    protected void onRunPause() {
        // Toggles between pause and run based on the service state; before the service is bound
        // the tap does nothing.
        if (geolocationService == null) return;
        if (geolocationService.isRunning()) {
            pauseRunning();
        } else {
            startRunning(false);
        }
    }

    /**
     * Each call carries the whole route so far, so the lists are replaced rather than appended.
     * Null arrays leave the route and duration untouched but still redraw the stats, and a
     * non-null startLocation is stored either way.
     */
    @Override
    public void onRouteChanged(double[] latitudes, double[] longitudes, int durationSeconds, List<Integer> times, Location startLocation) {
        if (startLocation != null) {
            this.startLocation = startLocation;
        }

        if (latitudes != null && longitudes != null) {
            this.latitudes.clear();
            this.longitudes.clear();
            // Captured before clearing so the growth check below compares against the previous
            // snapshot.
            previousLocationCount = locations.size();
            locations.clear();

            this.durationSeconds = durationSeconds;

            for (double latitude: latitudes) {
                this.latitudes.add(latitude);
            }

            for (double longitude: longitudes) {
                this.longitudes.add(longitude);
            }

            // The arrays are indexed together, so longitudes must be at least as long as
            // latitudes.
            for (int i = 0; i < latitudes.length; i++) {
                // These locations carry only coordinates; the provider string is just a label the
                // constructor needs.
                Location location = new Location("dummyprovider");
                location.setLatitude(latitudes[i]);
                location.setLongitude(longitudes[i]);
                locations.add(location);
            }
        }

        updateStats();

        // The needle moves only when the route has grown, has at least two points, and has two
        // timestamps.
        if (locations.size() > 1 && times.size() > 1 && locations.size() > previousLocationCount) {
            float distance = locations.get(locations.size() - 1).distanceTo(locations.get(locations.size() - 2));
            // Divides the metres between the last two points by the gap between the last two times
            // and multiplies by 3.6, which turns m/s into km/h when the times are seconds. For
            // example, 25 m over 5 gives 5 m/s, which is 18 km/h. Equal timestamps give an
            // infinite speed, which rotateArrow clamps to 18.
            final float finalSpeed = distance * 1.0f / (times.get(times.size() - 1) - times.get(times.size() - 2)) * 3.6f;
            rotateArrow(finalSpeed);
        }
    }

    @OnClick(R.id.buttonFinish)
    protected void onFinishClick() {
        saveTraining();
        geolocationService.stopSelf();
        App.getUser().increaseKcal((int)calculateKcal(), "run");
        App.saveUser();
        openMap(true);
        finish();
    }

    /**
     * Asks Play services whether the location settings satisfy a high-accuracy request (30 s
     * interval, 5 s fastest). When they don't but can be fixed, the system dialog is shown with
     * request code 1000, and onActivityResult turns its result into a forced start. A success or
     * any other status needs no further action here.
     */
    private void checkLocationSettings() {
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {

                    }
                })
                .build();
        apiClient.connect();
        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000L);
        locationRequest.setFastestInterval(5 * 1000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                // The client serves only this one check, so it is disconnected as soon as the
                // result arrives.
                apiClient.disconnect();
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS: {

                        break;
                    }
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                        try {
                            status.startResolutionForResult(RunningActivity.this, 1000);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if needed, so onServiceConnected can deliver it
        // before any run has started.
        serviceBound = bindService(geolocationIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only when the bind was made.
        if (serviceBound == false) return;
        unbindService(serviceConnection);
        serviceBound = false;
    }

    /**
     * Pausing resets the needle to 0 km/h and relabels the button as Run.
     */
    private void pauseRunning() {
        geolocationService.pause();
        buttonRunPause.setText(getString(R.string.run));
        rotateArrow(0);
    }

    /**
     * Finish and map stay blocked until startRunning succeeds; enableFinishButtons is the
     * counterpart.
     */
    private void disableFinishButtons() {
        buttonFinish.setEnabled(false);
        buttonFinish.setClickable(false);
        flOpenMap.setEnabled(false);
        flOpenMap.setClickable(false);
    }

    private void enableFinishButtons() {
        buttonFinish.setEnabled(true);
        buttonFinish.setClickable(true);
        flOpenMap.setEnabled(true);
        flOpenMap.setClickable(true);
    }

    @OnClick(R.id.flOpenMap)
    protected void onOpenMapClick() {
        // Without any route point or start location there is nothing to show on the map.
        if (locations.size() == 0 && startLocation == null) return;

        openMap(false);
    }

    /**
     * Runs three gates in order, and each failing gate just returns. First comes location
     * permission on API 23 and up, which is requested and then retried from
     * onRequestPermissionsResult. Next is the service's canStart check, then GPS. force skips only
     * the GPS check and is set after the location settings dialog returns. When GPS is off, a
     * toast is shown and the settings check offers to enable it.
     */
    private void startRunning(boolean force) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
            return;
        }

        if (!geolocationService.canStart(this)) {
            return;
        }

        if (geolocationService.isGpsEnabled(this) || force) {
            // Starting the service, not only binding it, keeps it running beyond this screen's
            // binding, as a foreground service on API 26 and up.
            ContextCompat.startForegroundService(this, geolocationIntent);
            buttonRunPause.setText(getString(R.string.pause));
            enableFinishButtons();
        } else {
            Toast.makeText(geolocationService, getString(R.string.please_enabled_gps), Toast.LENGTH_LONG).show();
            checkLocationSettings();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a non-empty result with the first entry granted retries the start; a denial or a
        // cancelled prompt shows an error toast.
        if (requestCode == locationPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRunning(false);
            } else {
                Toast.makeText(this, "Error permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the settings dialog, including a refusal, forces the start without
        // rechecking GPS.
        if (requestCode == 1000) {
            startRunning(true);
        }
    }

    /**
     * Sums the straight-line distances between consecutive points; for example, points 120 m and
     * 80 m apart give 200 m. It then inserts a Running row with the current time in milliseconds,
     * the duration in seconds, and the distance and kcal truncated to int. The insert runs on the
     * io scheduler and is held in disposables.
     */
    private void saveTraining() {
        totalDistance = 0.0;

        for (int i = 0; i < locations.size(); i++) {
            // Stops at the last point, which has no successor.
            if (i == locations.size() - 1) break;
            totalDistance += locations.get(i).distanceTo(locations.get(i + 1));
        }

        disposables.add(App.getDatabase().runningDao().insert(new Running(System.currentTimeMillis(), (int) durationSeconds, (int) totalDistance, (int) calculateKcal()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Recomputes the distance and redraws all four stats from the current route and duration.
     */
    private void updateStats() {
        totalDistance = 0.0;

        for (int i = 0; i < locations.size(); i++) {
            if (i == locations.size() - 1) break;
            totalDistance += locations.get(i).distanceTo(locations.get(i + 1));
        }

        // Above 1000 m the distance is shown in km, otherwise in m, both with two decimals in the
        // default locale: 1534.2 becomes 1.53 km and 850 becomes 850.00 m.
        if (totalDistance > 1000) {
            tvDistanceTitle.setText(String.format("%.2f", totalDistance * 1.0 / 1000) + " km");
        } else {
            tvDistanceTitle.setText(String.format("%.2f", totalDistance * 1.0) + " m");
        }

        long timeMillis = durationSeconds * 1000;

        // Under a minute the formatter's output gets a 00: prefix; from one minute on, the minute
        // unit is appended instead.
        if (timeMillis < 60000) {
            tvDurationTitle.setText("00:" + DurationFormatter.formatDuration(timeMillis));
        } else {
            tvDurationTitle.setText(DurationFormatter.formatDuration(timeMillis) + " " + getResources().getString(R.string.mmin));
        }

        // Average speed in km/h from distance and elapsed hours: 2000 m over 600 s is 2 km over
        // 0.1667 h, which gives 12.00. Zero time gives 0 instead of dividing by zero.
        double trackDistance = totalDistance / 1000;
        double trackTime = timeMillis * 1.0f / 3600000;
        double speed = trackTime > 0 ? trackDistance / trackTime : 0;
        tvSpeedTitle.setText(String.format("%.2f", speed) + " " + getResources().getString(R.string.kmperhour));

        tvKcalTitle.setText(Math.round(calculateKcal()) + getString(R.string.kcal));
    }

    /**
     * Estimates kcal as 9 times hours times body weight in kg. The weight is kg plus grams over
     * 1000, or 80 kg when weightKg is zero. For 30 minutes at 70 kg 500 g: 0.5 h * 9 * 70.5 =
     * 317.25.
     */
    private float calculateKcal() {
        float calculatedMillis = durationSeconds * 1000;
        float seconds = calculatedMillis / 1000;
        float hours = seconds / 3600;

        float finalWeight = App.getUser().weightKg == 0 ? 80.0f : App.getUser().weightKg + App.getUser().weightGr / 1000.0f;
        return (9 * hours) * finalWeight;
    }

    @Override
    public void onBackPressed() {
        // Once any time has been recorded, leaving needs confirmation. Confirming stops the
        // service and closes without saving a training, and cancelling keeps the run going.
        if (durationSeconds > 0) {
            new StopRunningDialog(this, new StopRunningDialog.StopRunningListener() {
                @Override
                public void onConfirm() {
                    geolocationService.stopSelf();
                    finish();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending database work so it no longer delivers to this destroyed screen.
        disposables.clear();
    }
}
