/*
 * Shows every file in the external-storage folder named after the package as a full-screen
 * swipeable pager, starting at the index given in INDEX_PHOTO, and shares the photo on screen.
 * onCreate loads the files as bitmaps, sets up the pager and moves to that index. On Android M and
 * later the share button first asks for write-storage permission. onRequestPermissionsResult then
 * completes the share once permission is granted.
 */
package workout.street.sportapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.io.File;
import java.util.ArrayList;

import workout.street.sportapp.adapter.PhotoPagerAdapter;
import workout.street.sportapp.model.GalleryPhoto;
import workout.street.sportapp.util.AppUtils;

public class FullPhotoActivity extends AppCompatActivity {

    @BindView(R.id.vpPhotos)
    protected ViewPager vpPhotos;

    private String bitmapUrl;
    /**
     * Defaults to -1 when the INDEX_PHOTO extra is missing.
     */
    private int photoIndex;
    private ArrayList<GalleryPhoto> photos;

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.ibShare)
    protected void onShareClick() {
        // Below M this permission is granted at install time, so sharing goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1000 ties the answer to the case handled in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);
            } else {
                // Shares the bitmap on the current page, with a random message followed by
                // hashtags as the text.
                AppUtils.shareBitmap(this, photos.get(vpPhotos.getCurrentItem()).getBitmap(),
                        AppUtils.getRandomShareText() + AppUtils.getHashtags(), null);
            }
        } else {
            AppUtils.shareBitmap(this, photos.get(vpPhotos.getCurrentItem()).getBitmap(),
                    AppUtils.getRandomShareText() + AppUtils.getHashtags(), null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_photo);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bitmapUrl = getIntent().getStringExtra("BITMAP_URL");
        photoIndex = getIntent().getIntExtra("INDEX_PHOTO", -1);

        showPhotos();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // An empty result array, as from an interrupted request, or a denial shares
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.shareBitmap(this, photos.get(vpPhotos.getCurrentItem()).getBitmap(),
                            AppUtils.getRandomShareText() + AppUtils.getHashtags(), null);
                }
                break;
            default:
                break;
        }
    }

    private void showPhotos() {
        photos = loadPhotos();
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), photos);
        vpPhotos.setAdapter(pagerAdapter);
        // The index points into a list built the same way as the gallery's, from the same
        // directory listing.
        vpPhotos.setCurrentItem(photoIndex);
    }

    /**
     * Every entry in the folder is decoded. BitmapFactory returns null for a file it cannot
     * decode, and that null is still stored. A missing or empty folder gives an empty list.
     */
    private ArrayList<GalleryPhoto> loadPhotos() {
        ArrayList<GalleryPhoto> photos = new ArrayList<>();
        String baseDir = Environment.getExternalStorageDirectory().toString();
        File pictureDir = new File(baseDir + "/" + getPackageName());
        if (pictureDir.exists() && pictureDir.list() != null && pictureDir.list().length > 0) {
            String[] fileNames = pictureDir.list();
            for (int i = 0; i < fileNames.length; i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(pictureDir.getPath() + "/" + fileNames[i]);
                photos.add(new GalleryPhoto(bitmap, fileNames[i], pictureDir.getPath()
                        + "/" + fileNames[i]));
            }
        }
        return photos;
    }
}
