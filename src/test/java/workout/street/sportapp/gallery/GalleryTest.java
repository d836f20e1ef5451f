/*
 * Robolectric tests of the photo gallery. Before each test, two JPEGs are written into a folder
 * named after the package under external storage, and GalleryActivity is built over them. grid()
 * forces a fixed 1080x1920 measure and layout so cell() can find bound view holders. Selection is
 * read from each cell's fader, and deletion is checked both on disk and in the adapter count.
 * Photo capture goes through PhotoActivity, and viewing and sharing go through FullPhotoActivity
 * and a content provider. After each test the main looper is drained.
 */
package workout.street.sportapp.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.street.workout.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import workout.street.sportapp.activity.FullPhotoActivity;
import workout.street.sportapp.activity.GalleryActivity;
import workout.street.sportapp.activity.PhotoActivity;
import workout.street.sportapp.adapter.GalleryPhotoAdapter;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the folder the gallery lists, and files() counts its entries, so results are checked
     * on disk directly.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), app.getPackageName());
    private ActivityController<GalleryActivity> gallery;

    @Before
    public void twoPhotosAndTheGallery() throws Exception {
        folder.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Each file holds a real 40x30 JPEG. try-with-resources closes the stream before
                // the activity reads the folder.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // setup() runs create through resume, so the grid is filled from the two files before any
        // test step.
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
    }

    @After
    public void letButterKnifeTakeClicksAgain() {
        ShadowLooper.idleMainLooper(); // its debouncer re-enables clicks in a posted task
    }

    private RecyclerView grid() {
        RecyclerView rv = gallery.get().findViewById(R.id.rvPhotos);
        // Without a measure and layout, the RecyclerView binds no children under Robolectric and
        // findViewHolderForAdapterPosition returns null. This runs again on each call, so adapter
        // changes are laid out before a cell is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private View cell(int position) {
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean checked(int position) {
        // The cell shows it is selected by making its fader overlay visible.
        return cell(position).findViewById(R.id.flFader).getVisibility() == View.VISIBLE;
    }

    private int files() {
        return folder.list().length;
    }

    private void deleteSelected() throws InterruptedException {
        // Deletion finishes asynchronously. The count is taken first, then the loop polls up to
        // 300 times, sleeping 50 ms and idling 100 ms on each pass, until the count changes. A
        // final second of looper time lets the later UI updates run, such as hiding the icon or
        // showing the empty view.
        int count = grid().getAdapter().getItemCount();
        gallery.get().findViewById(R.id.ivDeleteIcon).performClick();
        for (int i = 0; i < 300 && grid().getAdapter().getItemCount() == count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void takesSelectsDeletesShowsAndSharesPhotos() throws Exception {
        // The two seeded files give two laid-out cells.
        assertEquals(2, grid().getChildCount());

        // a new photo: the camera (here the test) answers the capture intent with a bitmap
        gallery.get().findViewById(R.id.ivAdd).performClick();
        // PhotoActivity is built from the intent the add button started; on setup it starts a
        // capture intent for a result.
        Activity camera = Robolectric.buildActivity(PhotoActivity.class, shadowOf(gallery.get()).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The capture result carries a 64x48 bitmap in the "data" extra, and apply saves it and
        // finishes.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565)));
        camera.findViewById(R.id.buttonApply).performClick();
        assertTrue(camera.isFinishing());
        // Pausing and resuming makes the gallery reread the folder, which now holds three files
        // and shows three cells.
        gallery.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(3, files());
        assertEquals(3, grid().getChildCount());

        // long press selects, the delete icon removes that file only
        String doomed = ((GalleryPhotoAdapter) grid().getAdapter()).getPhotos().get(1).getFilePath();
        cell(1).performLongClick();
        deleteSelected();
        assertEquals(2, files());
        assertFalse(new File(doomed).exists());
        assertEquals(2, grid().getAdapter().getItemCount());

        // a tap opens it full screen; share sends it through the file provider
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("share.app", "share.app.Share"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("share.app", "share.app.Share"), filter);
        cell(0).performClick();
        Intent full = shadowOf(gallery.get()).getNextStartedActivity();
        assertEquals(FullPhotoActivity.class.getName(), full.getComponent().getClassName());
        // turned on its side first: the system builds the pages again
        FullPhotoActivity fullPhoto = Robolectric.buildActivity(FullPhotoActivity.class, full).setup().recreate().get();
        ViewPager pager = fullPhoto.findViewById(R.id.vpPhotos);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        fullPhoto.findViewById(R.id.ibShare).performClick();
        Intent chooser = new Intent();
        // Other launches may come before the chooser, so the loop keeps the latest non-null launch
        // until it sees ACTION_CHOOSER, trying up to 300 times.
        for (int i = 0; i < 300 && !Intent.ACTION_CHOOSER.equals(chooser.getAction()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(fullPhoto).getNextStartedActivity();
            chooser = next == null ? chooser : next;
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the provider's authority, not a file path. Querying it
        // returns a row with a positive SIZE, which shows the provider serves the actual file.
        assertEquals("content", uri.getScheme());
        assertEquals("workout.street.abs.provider", uri.getAuthority());
        try (Cursor shared = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertTrue(shared.getLong(shared.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void aLongPressStartsSelectionTapsToggleAndDeleteEmptiesTheGrid() throws Exception {
        View delete = gallery.get().findViewById(R.id.ivDeleteIcon);
        cell(0).performLongClick();
        // A second long press on the same cell leaves it checked, so a long press only selects and
        // does not toggle.
        cell(0).performLongClick();
        assertTrue(checked(0));
        assertEquals(View.VISIBLE, delete.getVisibility());
        cell(1).performClick(); // while selecting, a tap selects instead of opening
        assertTrue(checked(1));
        // A null here shows the tap opened no full-screen activity.
        assertNull(shadowOf(gallery.get()).getNextStartedActivity());
        cell(0).performClick();
        assertFalse(checked(0));
        assertEquals(View.VISIBLE, delete.getVisibility());
        cell(1).performClick();
        // Unchecking the last selected cell ends selection mode, which hides the delete icon.
        assertEquals(View.GONE, delete.getVisibility());

        // A long press starts a new selection, and the tap on cell 0 adds to it.
        cell(1).performLongClick();
        cell(0).performClick();
        deleteSelected(); // both
        assertEquals(0, files());
        assertEquals(View.GONE, delete.getVisibility());
        // With the folder empty, the delete icon is hidden and the empty message shows.
        assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.tvEmpty).getVisibility());
    }
}
