/*
 * Drives a fixed three-page tutorial pager. Each page fragment is created on its first request and
 * cached, and it receives the hosting activity as its callback.
 */
package workout.street.sportapp.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import workout.street.sportapp.activity.TutorialActivity;
import workout.street.sportapp.fragment.FirstTutorialFragment;
import workout.street.sportapp.fragment.SecondTutorialFragment;
import workout.street.sportapp.fragment.ZeroTutorialFragment;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    private final TutorialActivity activity;
    private ZeroTutorialFragment zeroFragment;
    private FirstTutorialFragment firstFragment;
    private SecondTutorialFragment secondFragment;

    public TutorialPagerAdapter(FragmentManager fm, TutorialActivity activity) {
        super(fm);
        this.activity = activity;
    }

    /**
     * The activity is cast to a different callback type for each page, so it must implement all
     * three; otherwise a ClassCastException is thrown when that page is first built. A position
     * other than 0 to 2 returns null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (zeroFragment == null) {
                    zeroFragment = ZeroTutorialFragment.newInstance((ZeroTutorialFragment.Callback) activity);
                }
                return zeroFragment;
            case 1:
                if (firstFragment == null) {
                    firstFragment = FirstTutorialFragment.newInstance((FirstTutorialFragment.FirstTutorialListener) activity);
                }
                return firstFragment;
            case 2:
               if (secondFragment == null) {
                   secondFragment = SecondTutorialFragment.newInstance((SecondTutorialFragment.ShareListener) activity);
               }
               return secondFragment;
        }

        return null;
    }

    @Override
    public int getCount() {
        // Must match the number of positions that getItem handles.
        return 3;
    }
}
