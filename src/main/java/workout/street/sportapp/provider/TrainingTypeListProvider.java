/*
 * Builds the training-type tiles for the selection screen: combo first, then a bonus tile that may
 * appear, then arms, press, back, chest, run, legs and my training. Each tile forwards its click
 * to one TrainingTypeListener method. Building the list has a side effect: each time the bonus
 * roll succeeds, the user's showBonusCount goes up by one and is saved, which lowers the odds for
 * later builds.
 */
package workout.street.sportapp.provider;

import android.view.View;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.ChooseTypeAdapter;
import workout.street.sportapp.util.PurchaseUtils;

public class TrainingTypeListProvider {
    private TrainingTypeListener listener;

    public TrainingTypeListProvider(TrainingTypeListener listener) {
        this.listener = listener;
    }

    public List<ChooseTypeAdapter.TypeItem> buildTypes() {
        List<ChooseTypeAdapter.TypeItem> items = new ArrayList<>();

        //main
        items.add(ChooseTypeAdapter.TypeItem.create(R.string.combo_training_title, R.drawable.img_30days_challenge, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onComboSelected();
                    }
                }));

        // chance counts down from 10 as showBonusCount grows and is floored at 0. Dividing by 10
        // and multiplying by 100 turns it into a percentage, and the outer max keeps it at least
        // 10. Examples: count 0 gives 100, so the tile always shows; count 3 gives 70; count 9 or
        // more gives 10.
        int chance = Math.max(10 - App.getUser().showBonusCount, 0);
        //start bonus: chance drops by 10% each time it is shown, never below 10%
        int bonusPercent = Math.max(10, Math.round(chance / 1.f / 10.f * 100.f));
        // Math.random() * 100 falls in [0, 100), so the test passes with probability bonusPercent
        // / 100, and always when bonusPercent is 100.
        double a = Math.random() * 100;
        if (a < bonusPercent) {
            // The counter is raised and saved before the promo check, so a successful roll counts
            // even when the promo hides the bonus tile.
            App.getUser().showBonusCount++;
            App.getUser().save();
            if (!PurchaseUtils.isPromoEnabled()) {
                items.add(ChooseTypeAdapter.TypeItem.createBonus(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBonusSelected();
                    }
                }));
            }
        }
        //end bonus
        items.add(ChooseTypeAdapter.TypeItem.create(R.string.arms, R.drawable.img_arms, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onArmsSelected();
            }
        }));

        // The third argument is true for arms, back and run and false for combo, press, chest,
        // legs and my training, alternating down the list after combo.
        items.add(ChooseTypeAdapter.TypeItem.create(R.string.press, R.drawable.img_abs, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPressSelected();
            }
        }));

        items.add(ChooseTypeAdapter.TypeItem.create(R.string.back, R.drawable.img_back, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackSelected();
            }
        }));

        items.add(ChooseTypeAdapter.TypeItem.create(R.string.chest, R.drawable.img_chest, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChestSelected();
            }
        }));

        items.add(ChooseTypeAdapter.TypeItem.create(R.string.run, R.drawable.img_running, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRunSelected();
            }
        }));

        items.add(ChooseTypeAdapter.TypeItem.create(R.string.legs, R.drawable.img_legs, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLegsSelected();
            }
        }));

        items.add(ChooseTypeAdapter.TypeItem.create(R.string.my_training_title, R.drawable.img_my_workouts, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyTrainingSelected();
            }
        }));

        return items;
    }

    /**
     * Has one callback per tile. onBonusSelected is reached only in builds where the roll
     * succeeded and the promo was off.
     */
    public interface TrainingTypeListener {
        void onComboSelected();

        void onArmsSelected();

        void onPressSelected();

        void onBackSelected();

        void onChestSelected();

        void onRunSelected();

        void onLegsSelected();

        void onMyTrainingSelected();

        void onBonusSelected();
    }
}
