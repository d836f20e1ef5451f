/*
 * Supplies the fragments and titles for a tabbed exercise pager: the constructor stores the full
 * exercise list and both listeners, then loads the tab titles from string resources. Each tab
 * fragment is built on its first request in getItem and cached in its own field, so later requests
 * for that position return the same instance. Position 0 receives the unfiltered list, while each
 * other position receives only the exercises whose rest-seconds value equals the position number.
 * The page count comes from the title map, not from the fragment fields.
 */
package workout.street.sportapp.adapter;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.fragment.ExerciseTabFragment;
import workout.street.sportapp.listener.OnExerciseChosenListener;
import workout.street.sportapp.listener.OnExerciseSelectedListener;

public class ExerciseTabAdapter extends FragmentPagerAdapter {

    /**
     * Maps page position to its localized title; its size is the page count.
     */
    private final HashMap<Integer, String> titles = new HashMap<>();
    private ExerciseTabFragment tab0;
    private ExerciseTabFragment tab1;
    private ExerciseTabFragment tab2;
    private ExerciseTabFragment tab3;
    private ExerciseTabFragment tab4;
    private ExerciseTabFragment tab5;
    private ExerciseTabFragment tab6;

    private List<Exercise> exercises;
    private Context context;
    private OnExerciseSelectedListener selectListener;
    private OnExerciseChosenListener actionListener;

    public ExerciseTabAdapter(FragmentManager fm, Context context, List<Exercise> exercises, OnExerciseSelectedListener selectListener, OnExerciseChosenListener actionListener) {
        super(fm);

        this.context = context;
        this.exercises = exercises;
        this.selectListener = selectListener;
        this.actionListener = actionListener;
        // Runs after context is assigned, because the resources are read through it.
        fillTitles();
    }

    /**
     * Builds a new list, in source order, of the exercises whose getRestSeconds equals the
     * category; for category 3 and rest values [1, 3, 3] it returns the last two. An empty input
     * list yields an empty result.
     */
    private List<Exercise> filterByCategory(List<Exercise> list, int category) {
        if (list == null) {
            Toast.makeText(context, "s", Toast.LENGTH_LONG);
        }
        List<Exercise> exercises = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Exercise exercise = list.get(i);
            if (exercise.getRestSeconds() == category) {
                exercises.add(exercise);
            }
        }
        return exercises;
    }

    /**
     * Six titles are stored, under keys 0 to 5, so getCount reports 6.
     */
    private void fillTitles() {
        titles.put(0, context.getResources().getString(R.string.all_exercise));
        titles.put(1, context.getResources().getString(R.string.press));
        titles.put(2, context.getResources().getString(R.string.back));
        titles.put(3, context.getResources().getString(R.string.arms));
        titles.put(4, context.getResources().getString(R.string.legs));
        titles.put(5, context.getResources().getString(R.string.chest));

    }

    @Override
    public Fragment getItem(int position) {
        // Each case builds its fragment once with a fixed id and list, so a filtered tab keeps the
        // list computed when it was first requested.
        switch (position) {
            case 0:
                if (tab0 == null) {
                    tab0 = ExerciseTabFragment.newInstance(0, exercises, selectListener, actionListener);
                }
                return tab0;
            case 1:
                if (tab1 == null) {
                    tab1 = ExerciseTabFragment.newInstance(1, filterByCategory(exercises, 1), selectListener, actionListener);
                }
                return tab1;

            case 2:
                if (tab2 == null) {
                    tab2 = ExerciseTabFragment.newInstance(2, filterByCategory(exercises, 2), selectListener, actionListener);
                }
                return tab2;

            case 3:
                if (tab3 == null) {
                    tab3 = ExerciseTabFragment.newInstance(3, filterByCategory(exercises, 3), selectListener, actionListener);
                }
                return tab3;

            case 4:
                if (tab4 == null) {
                    tab4 = ExerciseTabFragment.newInstance(4, filterByCategory(exercises, 4), selectListener, actionListener);
                }
                return tab4;

            case 5:
                if (tab5 == null) {
                    tab5 = ExerciseTabFragment.newInstance(5, filterByCategory(exercises, 5), selectListener, actionListener);
                }
                return tab5;

            case 6:
                if (tab6 == null) {
                    tab6 = ExerciseTabFragment.newInstance(6, filterByCategory(exercises, 6), selectListener, actionListener);
                }
                return tab6;
        }

        // A position outside the handled cases gives no fragment.
        return null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null for a position with no stored title.
        return titles.get(position);
    }
}
