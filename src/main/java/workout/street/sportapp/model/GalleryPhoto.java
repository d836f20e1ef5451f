/*
 * Pairs a loaded bitmap with its file path and a selection flag. The flag starts false and changes
 * only through setSelected, while the bitmap and path are fixed when the object is built.
 */
package workout.street.sportapp.model;

import android.graphics.Bitmap;

/**
 * One picture of the gallery folder (the name is not kept); selected marks it for deletion.
 */
public class GalleryPhoto {
    private final Bitmap bitmap;
    private final String filePath;
    private boolean selected;

    public GalleryPhoto(Bitmap bitmap, String name, String filePath) {
        this.bitmap = bitmap;
        this.filePath = filePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
