/*
 * Pages through gallery photos with one fragment per photo, which getItem builds from the photo at
 * that position; the page count follows the size of the list passed to the constructor.
 */
package workout.street.sportapp.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.fragment.PhotoPagerFragment;
import workout.street.sportapp.model.GalleryPhoto;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    private List<GalleryPhoto> photos;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<GalleryPhoto> photos) {
        super(fm);
        this.photos = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoPagerFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
