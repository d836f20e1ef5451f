/*
 * Builds the challenge cards in a fixed order, from the women's 30-day card to the men's one. Each
 * card gets its key, its title and the image that Difficulty picks for that key, plus a click
 * listener that forwards to one ChallengeListener method.
 */
package workout.street.sportapp.provider.challenge;

import android.view.View;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.adapter.ChooseChallengeAdapter;
import workout.street.sportapp.control.Difficulty;

/**
 * Builds the six 28-day programme cards; each card calls its open method on the listener.
 */
public class ChallengeProvider {
    private ChallengeListener listener;

    public ChallengeProvider(ChallengeListener listener) {
        this.listener = listener;
    }

    public List<ChooseChallengeAdapter.ChallengeItem> getItems() {
        List<ChooseChallengeAdapter.ChallengeItem> items = new ArrayList<>();

        // Keys are plain strings, so a typo changes both the image lookup and the item key with no
        // compile error.
        items.add(create("CHALLENGE_DAY_30_W", R.string.days_30_woman, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openThirtyDaysWomen();
            }
        }));

        items.add(create("CHALLENGE_BUTTOCKS", R.string.buttocks_challenge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openButtocks();
            }
        }));

        items.add(create("CHALLENGE_PUSHUPS", R.string.pushups_100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openPushUps();
            }
        }));

        items.add(create("CHALLENGE_BASIC", R.string.basic_challenge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openBasic();
            }
        }));

        items.add(create("CHALLENGE_WEIGHTLOSS", R.string.weightloss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openWeightLoss();
            }
        }));

        items.add(create("CHALLENGE_DAY_30_M", R.string.days_30_man, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openThirtyDaysMen();
            }
        }));

        return items;
    }

    /**
     * The listener parameter is the card's own click handler and hides the field of the same name.
     * The same key string goes to the image lookup and into the item, and the fourth argument is
     * always false for these cards.
     */
    private ChooseChallengeAdapter.ChallengeItem create(String key, int titleRes, View.OnClickListener listener) {
        return ChooseChallengeAdapter.ChallengeItem.create(key, titleRes, Difficulty.getChallengeImage(key), false, listener);
    }

    /**
     * One method per card; a click on a card calls its matching method.
     */
    public interface ChallengeListener {
        void openThirtyDaysWomen();

        void openButtocks();

        void openPushUps();

        void openBasic();

        void openWeightLoss();

        void openThirtyDaysMen();
    }
}
