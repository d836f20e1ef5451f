/*
 * Builds the three difficulty choices in a fixed order: easy, normal, hard. Each choice bundles a
 * key string, title and description string resources, an image, and a click handler that calls the
 * matching LevelListener method. The listener is kept from the constructor and used only when an
 * item is clicked.
 */
package workout.street.sportapp.provider;

import android.view.View;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.adapter.ChooseLevelAdapter;

public class LevelListProvider {
    /**
     * Dereferenced only inside the click handlers, so a missing listener shows up on the first
     * tap, not while the list is built.
     */
    private LevelListener listener;

    public LevelListProvider(LevelListener listener) {
        this.listener = listener;
    }

    public List<ChooseLevelAdapter.LevelItem> buildLevels() {
        List<ChooseLevelAdapter.LevelItem> items = new ArrayList<>();

        // The first argument is the key for each level, here "easy", "norm" or "hard"; its
        // resources and callback are set next to it in the same call.
        items.add(
                ChooseLevelAdapter.LevelItem.create(
                        "easy",
                        R.string.easy_training_title,
                        R.string.easy_training_descr,
                        R.drawable.img_easy,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onEasySelected();
                            }
                        }));

        items.add(
                ChooseLevelAdapter.LevelItem.create(
                        "norm",
                        R.string.norm_training_title,
                        R.string.norm_training_descr,
                        R.drawable.img_normal,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onNormalSelected();
                            }
                        }));

        items.add(
                ChooseLevelAdapter.LevelItem.create(
                        "hard",
                        R.string.hard_training_title,
                        R.string.hard_training_descr,
                        R.drawable.img_hard,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onHardSelected();
                            }
                        }));

        return items;
    }

    /**
     * Has one callback per level item; buildLevels wires each one to exactly one of them.
     */
    public interface LevelListener {
        void onEasySelected();

        void onNormalSelected();

        void onHardSelected();
    }
}
