/*
 * Shows the photos saved in the package-named external-storage folder as a three-column grid and
 * lets the user open, select and delete them. The grid is rebuilt from disk in onResume, so photos
 * added in PhotoActivity appear on return. A long press starts selection and shows the delete
 * icon; while any photo is selected, a tap toggles selection instead of opening FullPhotoActivity.
 * Deleting passes the selected paths to AppUtils.deleteFiles, whose callback drops those photos
 * from the adapter and resets the views after a delay.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.io.File;
import java.util.ArrayList;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.GalleryPhotoAdapter;
import workout.street.sportapp.model.GalleryPhoto;
import workout.street.sportapp.util.AppUtils;

public class GalleryActivity extends AppCompatActivity {

    @BindView(R.id.ivAdd)
    protected ImageView ivAdd;
    @BindView(R.id.ivDeleteIcon)
    protected ImageView ivDelete;

    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.tvEmpty)
    protected TextView tvEmpty;
    @BindView(R.id.rvPhotos)
    protected RecyclerView rvPhotos;

    private GalleryPhotoAdapter adapter;

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivAdd)
    protected void onNewPhoto() {
        startActivity(new Intent(this, PhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, replacing the adapter and reloading from disk.
        setupGallery();
    }

    private void setupGallery() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPhotos.setLayoutManager(layoutManager);
        // The adapter receives the root's width as it is at this moment.
        adapter = new GalleryPhotoAdapter(this, flRoot.getWidth(), new GalleryPhotoAdapter.GalleryClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selection is stored on each GalleryPhoto; the holder only shows it, by scaling
                // the photo to 0.95 and showing a check.
                GalleryPhotoAdapter.GalleryViewHolder holder = (GalleryPhotoAdapter.GalleryViewHolder)
                        rvPhotos.findViewHolderForAdapterPosition(position);

                // Three cases: a selected photo is deselected, and the delete icon hides once none
                // remain; with a selection active, an unselected photo joins it; with no
                // selection, the tap opens the full view.
                if (adapter.getPhotos().get(position).isSelected()) {
                    adapter.getPhotos().get(position).setSelected(false);
                    holder.getPhotoView().setScaleX(1.0f);
                    holder.getPhotoView().setScaleY(1.0f);
                    holder.getCheckView().setVisibility(View.GONE);

                    if (!adapter.hasSelection()) {
                        ivDelete.setVisibility(View.GONE);
                    }
                } else if (adapter.hasSelection()) {
                    adapter.getPhotos().get(position).setSelected(true);
                    holder.getPhotoView().setScaleX(0.95f);
                    holder.getPhotoView().setScaleY(0.95f);
                    holder.getCheckView().setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(GalleryActivity.this, FullPhotoActivity.class);
                    // Sends the holder's current adapter position together with that photo's path.
                    int position1 = holder.getAdapterPosition();
                    intent.putExtra("INDEX_PHOTO", position1);
                    intent.putExtra("BITMAP_URL", adapter.getPhotos().get(position1).getFilePath());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                GalleryPhotoAdapter.GalleryViewHolder holder = (GalleryPhotoAdapter.GalleryViewHolder)
                        rvPhotos.findViewHolderForAdapterPosition(position);
                // A long press only adds to the selection; on a photo already selected it does
                // nothing.
                if (!adapter.getPhotos().get(position).isSelected()) {
                    adapter.getPhotos().get(position).setSelected(true);
                    holder.getPhotoView().setScaleX(0.95f);
                    holder.getPhotoView().setScaleY(0.95f);
                    holder.getCheckView().setVisibility(View.VISIBLE);
                    if (ivDelete.getVisibility() != View.VISIBLE) {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.setPhotos(loadPhotos());
        rvPhotos.setAdapter(adapter);
        rvPhotos.setHasFixedSize(true);

        // SRC_IN keeps the icon's shape and paints it white.
        ivDelete.getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        updateEmptyState();
    }

    private void updateEmptyState() {
        tvEmpty.setVisibility(adapter.getPhotos().size() == 0
                ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ivDeleteIcon)
    protected void onDeleteClick() {
        ArrayList<String> selectedPhotos = new ArrayList<>();
        for (GalleryPhoto photo : adapter.getPhotos()) {
            if (photo.isSelected()) {
                selectedPhotos.add(photo.getFilePath());
            }
        }

        // deleteSelected runs as the callback of AppUtils.deleteFiles, so the grid changes only
        // when that call invokes it.
        AppUtils.deleteFiles(this, selectedPhotos, () -> deleteSelected());
    }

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

    private void clearSelectionDelayed() {
        // After 500 ms, resets the scale and check on each holder still on screen; off-screen
        // positions return null and are skipped. The empty label is updated here as well.
        App.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adapter.getPhotos().size(); i++) {
                    GalleryPhotoAdapter.GalleryViewHolder holder = (GalleryPhotoAdapter.GalleryViewHolder)
                            rvPhotos.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        holder.getPhotoView().setScaleX(1.0f);
                        holder.getPhotoView().setScaleY(1.0f);
                        holder.getCheckView().setVisibility(View.GONE);
                    }
                }
                updateEmptyState();
            }
        }, 500);
    }

    private void deleteSelected() {
        // Builds a new list of the unselected photos, so the selected ones leave the grid; their
        // selected flags are left as they are because those objects are dropped.
        ArrayList<GalleryPhoto> photos = new ArrayList<>();
        for (GalleryPhoto photo : adapter.getPhotos()) {
            if (!photo.isSelected()) {
                photos.add(photo);
            }
        }
        adapter.setPhotos(photos);
        clearSelectionDelayed();
        ivDelete.setVisibility(View.GONE);
    }
}
