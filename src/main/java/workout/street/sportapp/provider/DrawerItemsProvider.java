/*
 * Builds the navigation drawer entries, each a string resource, an icon and a click handler that
 * forwards to exactly one DrawerListener callback. The order is fixed. The bonus, rate, get-pro
 * and remove-ads entries appear only under conditions read from PurchaseUtils and the stored user.
 * Those conditions are checked when buildDrawerItems runs, so a change in purchase or rating state
 * shows up only after the list is built again.
 */
package workout.street.sportapp.provider;

import android.view.View;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.DrawerAdapter;
import workout.street.sportapp.util.PurchaseUtils;

public class DrawerItemsProvider {
    /**
     * The handlers read this field at click time, not while building, so the listener must be set
     * by the time any entry is tapped.
     */
    private DrawerListener listener;

    public DrawerItemsProvider(DrawerListener listener) {
        this.listener = listener;
    }

    public List<DrawerAdapter.DrawerItem> buildDrawerItems() {
        List<DrawerAdapter.DrawerItem> items = new ArrayList<>();

        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_main, R.drawable.trainings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMainSelected();
            }
        }));

        // The bonus entry and the get-pro entry share the same test: both are left out when the
        // promo is enabled.
        if(!PurchaseUtils.isPromoEnabled()) {
            items.add(DrawerAdapter.DrawerItem.create(R.string.bonus, R.drawable.menu_bonus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBonusSelected();
                }
            }));
        }

        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_report, R.drawable.menu_statistics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReportSelected();
            }
        }));

        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_achievements, R.drawable.menu_achievements, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAchievementsSelected();
            }
        }));

        items.add(DrawerAdapter.DrawerItem.create(R.string.all_exercise, R.drawable.menu_main_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAllExercisesSelected();
            }
        }));

        // Only the gallery entry uses the four-argument create with an explicit false; every other
        // entry uses the three-argument form.
        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_gallery, R.drawable.menu_gallery, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGallerySelected();
            }
        }));

        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_reminder, R.drawable.menu_reminder_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReminderSelected();
            }
        }));

        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_choose_lang, R.drawable.menu_choose_lang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLanguageSelected();
            }
        }));

        items.add(DrawerAdapter.DrawerItem.create(R.string.menu_settings, R.drawable.menu_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSettingsSelected();
            }
        }));

        // The rate entry is left out once the user is marked as having already rated.
        if (!App.getUser().isAlreadyRate()) {
            items.add(DrawerAdapter.DrawerItem.create(R.string.menu_rate, R.drawable.menu_rate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRateSelected();
                }
            }));
        }

        if (!PurchaseUtils.isPromoEnabled()) {
            items.add(DrawerAdapter.DrawerItem.create(R.string.get_pro, R.drawable.pro_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGetProSelected();
                }
            }));
        }

        // The remove-ads entry depends on the trial state, not the promo state, so it can appear
        // while the get-pro entry is hidden, and the reverse.
        if(!PurchaseUtils.isTrialEnabled()) {
            items.add(DrawerAdapter.DrawerItem.create(R.string.remove_ad, R.drawable.noads, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemoveAdsSelected();
                }
            }));
        }

        return items;
    }

    /**
     * Has one callback per drawer entry. An implementer must provide all of them, even those whose
     * entries may be hidden in a given build.
     */
    public interface DrawerListener {
        void onReportSelected();

        void onAchievementsSelected();

        void onBonusSelected();

        void onMainSelected();

        void onGetProSelected();

        void onRateSelected();

        void onAllExercisesSelected();

        void onGallerySelected();

        void onReminderSelected();

        void onSettingsSelected();

        void onLanguageSelected();

        void onRemoveAdsSelected();
    }
}
