package workout.street.sportapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import workout.street.sportapp.util.AppUtils;

/**
 * Takes a photo with the device camera and saves it into the gallery folder (the one
 * GalleryActivity lists). Opened from a workout result, the workout's numbers are written on it.
 */
public class PhotoActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 1;

    @BindView(R.id.ivPhoto)
    protected ImageView ivPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        // Without EXTRA_OUTPUT the camera returns the picture as the "data" extra.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null || data.getExtras().get("data") == null) {
            finish();
            return;
        }
        Bitmap photo = ((Bitmap) data.getExtras().get("data")).copy(Bitmap.Config.ARGB_8888, true);
        if (getIntent().hasExtra("EXERCISE_AMOUNT")) {
            drawStats(photo);
        }
        savePhoto(photo);
        ivPhoto.setImageBitmap(photo);
    }

    private void drawStats(Bitmap photo) {
        String text = getIntent().getIntExtra("EXERCISE_AMOUNT", 0) + " " + getString(R.string.exercises)
                + "  " + Math.round(getIntent().getFloatExtra("KCAL_AMOUNT", 0)) + " " + getString(R.string.kcal)
                + "  " + AppUtils.formatDuration(getIntent().getIntExtra("TIME_SEC", 0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(photo.getWidth() / 20f);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        new Canvas(photo).drawText(text, paint.getTextSize() / 2, photo.getHeight() - paint.getTextSize() / 2, paint);
    }

    private void savePhoto(Bitmap photo) {
        File pictureDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName());
        pictureDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictureDir, "photo_" + System.currentTimeMillis() + ".jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        finish();
    }
}
