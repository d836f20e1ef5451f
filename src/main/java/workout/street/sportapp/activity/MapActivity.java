/*
 * Shows a recorded workout route on a Google map and turns it into a shareable image. onCreate
 * reads the route points, duration, start point and finished flag from the intent, then initMap
 * requests the map asynchronously. Once the map has loaded, the load callback sets mapReady, fills
 * the stats views, draws the route and adds the start and finish markers. drawRoute schedules
 * takeSnapshot after moving the camera, and the captured bitmap is kept in snapshot. It is saved
 * to storage when the workout is finished, and onShareClick stamps it with a stats panel before
 * sharing. Both storage paths check the write permission first and are resumed from
 * onRequestPermissionsResult once it is granted.
 */
package workout.street.sportapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.street.workout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import format.time.DurationFormatter;
import workout.street.sportapp.App;
import workout.street.sportapp.util.AppUtils;

/**
 * Registered both as the map-ready callback and as the map's click listener, though map taps do
 * nothing.
 */
public class MapActivity extends AppCompatActivity
        implements GoogleMap.OnMapClickListener, OnMapReadyCallback {

    @BindView(R.id.tvDistance) protected TextView tvDistance;
    @BindView(R.id.tvSpeed) protected TextView tvSpeed;
    @BindView(R.id.tvKcal) protected TextView tvKcal;
    @BindView(R.id.tvDuration) protected TextView tvDuration;
    @BindView(R.id.flRoot) protected FrameLayout flRoot;
    @BindView(R.id.buttonFinish) protected Button buttonFinish;
    @BindView(R.id.flProgressBar) protected FrameLayout flProgressBar;
    @BindView(R.id.progressBar) protected ProgressBar progressBar;
    @BindView(R.id.progressBarSmall) protected ProgressBar progressBarSmall;
    @BindView(R.id.ivShare) protected ImageView ivShare;
    private View mapFragmentView;

    /**
     * Route points built in onCreate by pairing the latitude and longitude arrays by index, in
     * recorded order; index 0 gets the start marker and the last index the finish marker.
     */
    private List<Location> locations = new ArrayList<>();
    private List<Double> latitudes;
    private List<Double> longitudes;
    /**
     * Workout length from the intent, 0 when absent; it drives the duration, speed and calorie
     * values.
     */
    private long durationSeconds;
    /**
     * Camera target used only when there are no route points; drawRoute treats a 0 latitude or
     * longitude as unset.
     */
    private double startLatitude;
    private double startLongitude;
    /**
     * Set only in the map-loaded callback. drawRoute stops before touching the camera while it is
     * false, and the 5-second check in onCreate shows the connection error while it is false.
     */
    private boolean mapReady = false;
    private GoogleMap map;
    private Polyline routePolyline;
    private Marker startMarker;
    private Marker finishMarker;
    /**
     * From the FINISHED extra; when true the snapshot is also saved to storage and the finish
     * marker is added.
     */
    private boolean finished;

    /**
     * Sum of the straight-line distances between consecutive points, recomputed from scratch by
     * updateStats and onShareClick.
     */
    private double distanceMeters;
    /**
     * Latest map capture. It is null until the takeSnapshot callback runs, so sharing does nothing
     * before then; onShareClick paints into this same bitmap.
     */
    private Bitmap snapshot;

    /**
     * Writes the bitmap as a quality-100 JPEG, named with the current time in milliseconds, into a
     * folder named after the package under external storage, then adds it to the media store. On
     * Android M and later without write permission it only requests it with code 12321 and
     * returns; a grant calls it again. Any exception is printed, and then no toast is shown.
     */
    private void saveImage(Bitmap finalBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        12321);
                return;
            }
        }
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + getPackageName());
        // The folder is created if missing; the return value is ignored, so an existing folder is
        // fine.
        myDir.mkdirs();
        String fname = "Image-" + System.currentTimeMillis()+ ".jpg";
        String filePath = root + "/" + getPackageName() + "/" + fname;
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Also registers the image with the system media store so it appears among the
            // device's images.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());

            Toast.makeText(this, "Successful saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the route line from all points, moves the camera to fit them, then schedules a
     * snapshot. The options and bounds are built even before mapReady, but nothing is drawn or
     * moved until the map has loaded. With no points it centres on the start location at zoom 18,
     * but only when both coordinates are nonzero; otherwise the camera stays put and no snapshot
     * is taken.
     */
    private void drawRoute(List<Location> locations) {
        if (map == null) return;
        // Removes the previous line so repeated calls leave a single route on the map.
        if (routePolyline != null) routePolyline.remove();
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(getResources().getColor(R.color.norm));
        polylineOptions.width(15);
        polylineOptions.geodesic(true);
        LatLngBounds.Builder llb = new LatLngBounds.Builder();
        for (Location location : locations) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            polylineOptions.add(latLng);
            llb.include(latLng);
        }
        if (!mapReady) return;
        if(locations.size() > 0) {
            routePolyline = map.addPolyline(polylineOptions);
            LatLngBounds latLngBounds = llb.build();
            float[] result = new float[1];

            // Diagonal of the route's bounding box in metres, written into result[0]; for example
            // a box about 30 m by 40 m gives about 50 m and takes the fixed-zoom branch.
            Location.distanceBetween(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude, latLngBounds.southwest.latitude, latLngBounds.southwest.longitude, result);
            CameraUpdate move = null;
            // Routes spanning less than 100 m are centred at a fixed zoom instead of fitted to their bounds
            if(result[0] < 100) {
                move = CameraUpdateFactory.newLatLngZoom(latLngBounds.getCenter(), 18.0f);
            } else {
                // The second argument is the padding in pixels kept between the bounds and the map
                // edges.
                move = CameraUpdateFactory.newLatLngBounds(latLngBounds, 100);
            }
            map.moveCamera(move);
            Log.d("sd", Float.toString(map.getCameraPosition().zoom));
            // takeSnapshot runs 4 seconds after the camera move through App's handler; the
            // runnable keeps a reference to this activity until it fires.
            App.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    takeSnapshot();
                }
            }, 4000);
        } else if (startLongitude != 0 && startLatitude != 0) {
            // A single-point bounds, so its centre is just the start position.
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            b.include(new LatLng(startLatitude, startLongitude));
            CameraUpdate move = CameraUpdateFactory.newLatLngZoom(b.build().getCenter(), 18.0f);
            map.moveCamera(move);
            App.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    takeSnapshot();
                }
            }, 4000);
        }
    }


    /**
     * Finds the map fragment in the layout and requests the map with this activity as callback. If
     * the fragment is absent nothing happens, mapReady stays false, and the 5-second error
     * snackbar appears.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
            mapFragmentView = mapFragment.getView();
        }
    }

    /**
     * Uses the first point, so locations must be non-empty; the load callback checks this.
     */
    private void addStartMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(locations.get(0).getLatitude(), locations.get(0).getLongitude()));
        markerOptions.title("Start");
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start));

        startMarker = map.addMarker(markerOptions);
    }

    /**
     * Uses the last point; the load callback calls it only with at least two points, so it never
     * takes the same index as the start marker.
     */
    private void addFinishMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(locations.get(locations.size() - 1).getLatitude(), locations.get(locations.size() - 1).getLongitude()));
        markerOptions.title("Finish");
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_finish));
        finishMarker = map.addMarker(markerOptions);
    }

    /**
     * Recomputes distance and fills the four stats views. Distances above 1000 m show in km with
     * two decimals, for example 2340 m gives "2.34 km"; otherwise metres, for example "850.00 m".
     * Durations under one minute get a "00:" prefix before DurationFormatter's text, longer ones
     * the minutes suffix string.
     */
    private void updateStats() {
        distanceMeters = 0;
        // Stops at the last index so i + 1 stays in range; zero or one point gives 0 m.
        for (int i = 0; i < locations.size(); i++) {
            if (i != locations.size() - 1) {
                distanceMeters += locations.get(i).distanceTo(locations.get(i + 1));
            } else break;
        }

        double distanceKM = distanceMeters / 1000;
        if (distanceMeters > 1000)
            tvDistance.setText(String.format("%.2f", (distanceMeters / 1.0) * 1 / 1000) + " km");
        else
            tvDistance.setText(String.format("%.2f", 1.0 * distanceMeters) + " m");
        long millis = durationSeconds * 1000;

        String durationFormatted;
        if (millis < 60 * 1000) {
            durationFormatted = "00:" + DurationFormatter.formatDuration(millis);
        } else {
            durationFormatted = DurationFormatter.formatDuration(millis) + " " + getString(R.string.mmin);
        }
        tvDuration.setText(durationFormatted);
        // km divided by hours. For example, 3 km in 1800 s is 3 / (1 800 000 / 3 600 000) = 3 /
        // 0.5, shown as "6.00". A zero duration shows "0.00".
        tvSpeed.setText(String.format("%.2f", millis > 0 ? distanceKM / (millis * 1.0f / (1000 * 60 * 60)) : 0) + " " + getResources().getString(R.string.kmperhour));

        tvKcal.setText(Math.round(calculateCalories()) + getString(R.string.kcal));
    }

    // 9 kcal per kilogram of body weight per hour; 80 kg when no weight is set
    private float calculateCalories() {
        // Seconds to hours, for example 1800 s gives 0.5 h; with the default 80 kg that is 0.5 * 9
        // * 80 = 360 kcal.
        float hours = durationSeconds * 1000 / 1000.0f / 3600.0f;
        float mass = 80;
        // A weight of 0 kg counts as unset and its grams are ignored; otherwise grams are added as
        // a fraction, so 70 kg 500 g gives 70.5.
        if (App.getUser().weightKg != 0)
            mass = App.getUser().weightKg + App.getUser().weightGr / 1000f;
        return hours * 9 * mass;
    }

    /**
     * Requests a bitmap of the map asynchronously and needs map to be set. When it arrives it
     * replaces snapshot, hides the small progress bar, fades in the share icon and, for finished
     * workouts, saves the image.
     */
    private void takeSnapshot() {
        map.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                snapshot = bitmap;
                progressBarSmall.setVisibility(View.GONE);
                ivShare.animate().alpha(1).setDuration(300);
                if(finished) {
                    saveImage(snapshot);
                }
            }
        });
    }

    /**
     * Stores the map and sets the UI: compass and map toolbar off, zoom buttons on. Drawing waits
     * for the map-loaded callback, where mapReady is set before drawRoute runs, so drawRoute gets
     * past its readiness check.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        this.map.getUiSettings().setCompassEnabled(false);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.setOnMapClickListener(this);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapReady = true;
                updateStats();
                drawRoute(locations);
                buttonFinish.setVisibility(View.VISIBLE);
                flProgressBar.setVisibility(View.GONE);
                // The null checks let each marker be added at most once by this callback.
                if(startMarker == null && locations.size() > 0) {
                    addStartMarker();
                }
                if(finished && finishMarker == null && locations.size() > 1) {
                    addFinishMarker();
                }
            }
        });
    }



    /**
     * Map taps are received but ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @OnClick(R.id.ivBack)
    protected void onBackClicked() {
        onBackPressed();
    }

    /**
     * Reads the route from the two coordinate-array extras; lonArray must be at least as long as
     * latArray because it is indexed by latArray's length, and if either array is missing the
     * route stays empty. Missing duration and start extras default to 0 and FINISHED to false. It
     * then schedules a 5-second check that shows a snackbar, whose OK action leaves the screen, if
     * the map has not loaded, and only then starts loading the map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        latitudes = new ArrayList<>();
        longitudes = new ArrayList<>();
        double[] latArray = getIntent().getDoubleArrayExtra("LATITUDE_LIST");
        double[] lonArray = getIntent().getDoubleArrayExtra("LONGITUDE_LIST");
        durationSeconds = getIntent().getLongExtra("DURATION_IN_SECONDS", 0);
        startLatitude = getIntent().getDoubleExtra("START_LOCATION_LATITUDE", 0);
        startLongitude = getIntent().getDoubleExtra("START_LOCATION_LONGITUDE", 0);
        finished = getIntent().getBooleanExtra("FINISHED", false);
        if(latArray !=null && lonArray != null) {
            for (double latitude : latArray) {
                latitudes.add(latitude);
            }
            for (double longitude : lonArray) {
                longitudes.add(longitude);
            }

            for (int i = 0; i < latArray.length; i++) {
                // The provider string only labels the Location; only its coordinates are used for
                // distances.
                Location location = new Location("dummyprovider");
                location.setLatitude(latArray[i]);
                location.setLongitude(lonArray[i]);
                locations.add(location);
            }
        }


        App.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mapReady) {
                    Snackbar.make(flRoot, getString(R.string.error_conection), Snackbar.LENGTH_LONG).setAction(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    }).show();
                }
            }
        }, 5000);
        initMap();
    }


    /**
     * Closes the screen; the button is made visible only after the map has loaded.
     */
    @OnClick(R.id.buttonFinish)
    protected void onFinishClick() {
        finish();
    }

    /**
     * Only the first result is checked, since each request asks for a single permission; a denial
     * leaves nothing saved or shared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code matches the one passed to requestPermissions in saveImage (12321) or
        // onShareClick (14123). Only a grant retries the action, the share with its stats panel.
        switch (requestCode) {
            case 14123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onShareClick();
                }
                break;
            case 12321:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage(snapshot);
                }
                break;
        }
    }

    /**
     * Does nothing until a snapshot exists. On M and later it first requests write permission with
     * code 14123. It then recomputes the same stats as updateStats, paints them onto the snapshot
     * and passes it to AppUtils.shareBitmap with a random share text plus hashtags. The panel goes
     * into the snapshot bitmap itself, so any later save or share uses the stamped image.
     */
    @OnClick(R.id.ivShare)
    protected void onShareClick() {
        if (snapshot == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        14123);
                return;
            }
        }



        distanceMeters = 0;
        for (int i = 0; i < locations.size(); i++) {
            if (i != locations.size() - 1) {
                distanceMeters += locations.get(i).distanceTo(locations.get(i + 1));
            } else break;
        }
        String distance;
        if (distanceMeters > 1000)
            distance = (String.format("%.2f", (distanceMeters / 1.0) * 1 / 1000) + " km");
        else
            distance = (String.format("%.2f", 1.0 * distanceMeters) + " m");
        long millis = durationSeconds * 1000;

        String duration;
        if (millis < 60 * 1000) {
            duration = ("00:" + DurationFormatter.formatDuration(millis));
        } else {
            duration = (DurationFormatter.formatDuration(millis) + " " + getResources().getString(R.string.mmin));
        }
        double distanceKM = distanceMeters / 1000;
        String speed = (String.format("%.2f", millis > 0 ? distanceKM / (millis * 1.0f / (1000 * 60 * 60)) : 0) + " " + getResources().getString(R.string.kmperhour));

        String kcal = (Math.round(calculateCalories()) + getString(R.string.kcal));

        // Draw a stats panel over the lower part of the map snapshot
        Canvas c = new Canvas(snapshot);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setShadowLayer(4, 0, 0, Color.BLACK);
        // The panel spans x from 50 to width - 50 and y from 85% of the height to 50 px above the
        // bottom; a 1000×800 bitmap gives the rectangle 50,680 to 950,750.
        int width = c.getWidth() - 50;
        int height = c.getHeight() - 50;
        int top = (int) (c.getHeight() * 0.85);
        c.drawRoundRect(new RectF(50, top, width, height), 8.0f, 8.0f, p);
        // The inner width is split into fifths, and the four columns sit at the first to fourth
        // marks, shifted by -40, -20, +20 and +40 px. With width 950, widthIndent is 180, so the
        // duration column centres at 50 + 180 - 40 = 190, and heightIndent is (750 - 680) / 2 =
        // 35.
        int widthIndent = (width - 50) / 5;
        int heightIndent = (height - top) / 2;
        Paint textPaint = new Paint();
        textPaint .setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);

        Bitmap time = BitmapFactory.decodeResource(getResources(), R.drawable.time);
        // Each icon is centred on its column 30 px above the panel's middle, and its text baseline
        // sits at the middle plus half the icon height plus 25, 55 px below the icon's bottom
        // edge.
        c.drawBitmap(time, widthIndent + 50 - time.getWidth() / 2 - 40, heightIndent + top - time.getHeight() / 2 - 30, null);
        c.drawText(duration, widthIndent + 50 - 40, heightIndent + top + time.getHeight() / 2 + 25, textPaint);

        Bitmap distanceIcon = BitmapFactory.decodeResource(getResources(), R.drawable.distance);
        c.drawBitmap(distanceIcon, widthIndent * 2 + 50 - distanceIcon.getWidth() / 2 - 20, heightIndent + top - distanceIcon.getHeight() / 2 - 30, null);
        c.drawText(distance, 50 + widthIndent * 2 - 20, heightIndent + top + distanceIcon.getHeight() / 2 + 25, textPaint);

        Bitmap speedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.speed);
        c.drawBitmap(speedIcon, widthIndent * 3 + 50 - speedIcon.getWidth() / 2 + 20, heightIndent + top - speedIcon.getHeight() / 2 - 30, null);
        c.drawText(speed, 50 + widthIndent * 3 + 20, heightIndent + top + speedIcon.getHeight() / 2 + 25, textPaint);

        Bitmap kcalIcon = BitmapFactory.decodeResource(getResources(), R.drawable.kcal);
        c.drawBitmap(kcalIcon, widthIndent * 4 + 50 - kcalIcon.getWidth() / 2 + 40, heightIndent + top - kcalIcon.getHeight() / 2 - 30, null);
        c.drawText(kcal, 50 + widthIndent * 4 + 40, heightIndent + top + kcalIcon.getHeight() / 2 + 25, textPaint);

        AppUtils.shareBitmap(this, snapshot, AppUtils.getRandomShareText() + AppUtils.getHashtags(), null);
    }
}
