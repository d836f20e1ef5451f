/*
 * Shows gallery photos as square tiles in a RecyclerView and reports taps and long presses back to
 * the listener by position. setPhotos replaces the adapter's own photo list and refreshes the
 * view. Each holder creation recomputes the tile size from the current display width, and each
 * bind applies that size and sets the photo's bitmap. Selection state lives on the photo objects,
 * and hasSelection scans them.
 */
package workout.street.sportapp.adapter;

import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.util.ArrayList;

import workout.street.sportapp.activity.GalleryActivity;
import workout.street.sportapp.model.GalleryPhoto;

public class GalleryPhotoAdapter extends RecyclerView.Adapter {
    private final GalleryActivity activity;
    /**
     * Owned by the adapter: setPhotos copies entries into it instead of keeping the caller's list.
     */
    private ArrayList<GalleryPhoto> photos = new ArrayList<>();
    private double spacing;
    /**
     * Tile side length in pixels, shared by all tiles; it is set on holder creation and read on
     * bind.
     */
    private double photoSize;
    private final int columns;
    private final GalleryClickListener clickListener;

    public GalleryPhotoAdapter(GalleryActivity activity, int columns, GalleryClickListener clickListener) {
        super();

        this.activity = activity;
        this.columns = columns;
        this.clickListener = clickListener;
    }

    /**
     * The tile side is a third of the display width, using integer division before the spacing is
     * subtracted; a 1080-pixel width gives 360, and so does 1081.
     */
    private void computeItemSize() {
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        int width = size.x;

        this.spacing = 0;
        photoSize = width / 3 - spacing;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }


    public GalleryViewHolder createPhotoViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_photo_item, parent, false);

        final GalleryViewHolder galleryViewHolder = new GalleryViewHolder(view);
        // Sizing runs on each holder creation, so holders created after a width change pick up the
        // new size.
        computeItemSize();

        return galleryViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GalleryViewHolder) holder, position);
    }

    public void setPhotos(ArrayList<GalleryPhoto> photos) {
        this.photos.clear();
        this.photos.addAll(photos);

        notifyDataSetChanged();
    }

    /**
     * The click handlers capture the position passed at bind time, so the listener receives the
     * index the holder was bound with, not one looked up at click time.
     */
    public void bindViewHolder(final GalleryViewHolder holder, final int position) {

        holder.bind(this.photos.get(position), photoSize);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onItemLongClick(position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createPhotoViewHolder(parent, viewType);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public ArrayList<GalleryPhoto> getPhotos() {
        return this.photos;
    }

    /**
     * Returns true at the first selected photo; an empty list gives false.
     */
    public boolean hasSelection() {
        for(GalleryPhoto photo : this.photos) {
            if(photo.isSelected()) {
                return true;
            }
        }

        return false;
    }

    public interface GalleryClickListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private FrameLayout rootView;
        private FrameLayout faderView;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.ivPhoto);
            rootView = itemView.findViewById(R.id.flRoot);
            faderView = itemView.findViewById(R.id.flFader);
        }

        public FrameLayout getRoot() {
            return rootView;
        }

        public ImageView getPhotoView() {
            return photoView;
        }

        public FrameLayout getCheckView() {
            return faderView;
        }

        /**
         * The double size is truncated to int for both width and height, keeping each tile square.
         */
        public void bind(GalleryPhoto photo, double size) {
            itemView.getLayoutParams().width = (int) size;
            itemView.getLayoutParams().height = (int) size;
            itemView.invalidate();

            photoView.setImageBitmap(photo.getBitmap());
        }
    }
}
