/*
 * Presents one training section's difficulty screen: header stats and a background for the
 * section, a list of easy, normal and hard entries, and launching of the chosen plan. The section
 * key comes from the fragment arguments in onCreateView and drives every title, stat, drawable,
 * event name and exercise key. Selections arrive through the LevelListener callbacks, and each one
 * first asks PurchaseUtils whether products are needed. If they are, it opens the purchase promo
 * and stops; otherwise it starts WorkoutPlanActivity with the difficulty, exercise id, title and
 * section.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.ArrayList;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.WorkoutPlanActivity;
import workout.street.sportapp.ad.AdManager;
import workout.street.sportapp.adapter.ChooseLevelAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.provider.LevelListProvider;
import workout.street.sportapp.training.WorkoutDataLoader;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;

public class ChooseLevelFragment
        extends ContainerFragment
        implements LevelListProvider.LevelListener {
    private MainActivity activity;
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.ivDrawer)
    protected ImageView ivDrawer;
    @BindView(R.id.tvTrainings)
    protected TextView tvTrainings;
    @BindView(R.id.tvKcal)
    protected TextView tvKcal;
    @BindView(R.id.tvMinutes)
    protected TextView tvMinutes;
    @BindView(R.id.tvDescription)
    protected TextView tvDescription;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    /**
     * Section key such as "back" or "run". newInstance keeps it in the arguments, from which the
     * view takes it, also when the system rebuilds the fragment.
     */
    private String level;

    /**
     * Requires level and the bound views to be set, so it runs after binding and after the
     * arguments are read. It fills the list, header texts and stats for the section, sets the
     * section background, and asks AdManager to show an ad every time the view is created.
     */
    private void setupContent() {
        activity.hideActionBar();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);

        LevelListProvider provider = new LevelListProvider(this);
        ChooseLevelAdapter adapter = new ChooseLevelAdapter(provider.buildLevels(), level, activity.getBillingProcessor());
        rvItems.setAdapter(adapter);

        setTitleAndDescription();

        tvTrainings.setText(App.getUser().getTrainingCount(level) + "");
        tvKcal.setText(AppUtils.formatOneDecimal(App.getUser().getKcal(level)));
        tvMinutes.setText(App.getUser().getTimeSec(level) / 60 + "");
        flRoot.setBackground(Difficulty.getChallengeDrawable(level));

        AdManager.getInstance().show(getActivity());
    }

    private void setTitleAndDescription() {
        String title = getTitle(level);
        String description = getDescription(level);

        tvTitle.setText(title);
        tvDescription.setText(description);
    }

    /**
     * The "LEVEL" key must match the one read in onCreateView. A fragment built without this
     * method has no arguments, and onCreateView fails when it reads them.
     */
    public static ChooseLevelFragment newInstance(String level) {
        ChooseLevelFragment fragment = new ChooseLevelFragment();
        Bundle args = new Bundle();
        args.putString("LEVEL", level);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a section key to its localized title. Null, or any key outside the six listed (for
     * example "challenge"), falls back to the literal "Sport". It reads the activity's resources,
     * so onAttach must already have run.
     */
    private String getTitle(String section) {
        if (null == section)
            return "Sport";
        switch (section) {
            case "back":
                return activity.getResources().getString(R.string.back);
            case "arms":
                return activity.getResources().getString(R.string.arms);
            case "chest":
                return activity.getResources().getString(R.string.chest);
            case "legs":
                return activity.getResources().getString(R.string.legs);
            case "press":
                return activity.getResources().getString(R.string.press);
            case "run":
                return activity.getResources().getString(R.string.run);
        }

        return "Sport";
    }

    /**
     * Uses the same keys and the same "Sport" fallback as getTitle, but returns the matching
     * description string.
     */
    private String getDescription(String section) {
        if (null == section)
            return "Sport";

        switch (section) {
            case "back":
                return activity.getResources().getString(R.string.back_descr);
            case "arms":
                return activity.getResources().getString(R.string.arms_descr);
            case "chest":
                return activity.getResources().getString(R.string.chest_descr);
            case "legs":
                return activity.getResources().getString(R.string.legs_descr);
            case "press":
                return activity.getResources().getString(R.string.press_descr);
            case "run":
                return activity.getResources().getString(R.string.run_descr);

        }
        return "Sport";
    }

    /**
     * Builds the key "day_<menu>_<level>_<w|m>" and converts it with WorkoutDataLoader.keyToId.
     * Gender 2 selects "w" and every other value selects "m". For menu "norm", level "arms" and
     * gender 1, the key is "day_norm_arms_m".
     */
    private int getExerciseId(String menu) {
        return WorkoutDataLoader.keyToId("day" + "_" + menu + "_" + level + "_" + (App.getUser().gender == 2 ? "w" : "m"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_choose_level, container, false);
        ButterKnife.bind(this, rootView);
        // Read before setupContent, which depends on level being set.
        level = getArguments().getString("LEVEL");
        setupContent();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @OnClick(R.id.ivDrawer)
    protected void onDrawerClick() {
        activity.onMenuClicked();
    }

    /**
     * Only this handler can show an interstitial, and only when the user check returns true. The
     * ad is requested before the purchase check, so it appears even when the promo follows.
     */
    @Override
    public void onEasySelected() {
        if (App.getUser().isFuckingMiser()) {
            // Each callback logs its own event name, built with the section key.
            AdManager.AdListener listener = new AdManager.AdListener() {
                @Override
                public void onAdLoaded() {
                    EventLogger.logEvent("inter_manager_easy_" + level + "_impr_admob");
                }

                @Override
                public void onAdClosed() {
                    EventLogger.logEvent("inter_manager_easy_" + level + "_impr_facebook");
                }
            };
            AdManager.getInstanceWithListener(listener).showAd(getActivity());
        }
        EventLogger.logEvent(level + "_easy" + "_submenu_click");
        // A non-null list means the entry needs purchases. The promo opens with those products, a
        // message lists them, and the method returns without starting the plan. Null lets the plan
        // start.
        ArrayList<String> products = PurchaseUtils.getProductsForChallenge(level, "easy", 0);

        if (null != products) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), products);
            AppUtils.buildPleaseBuyMessage(getActivity(), products);
            return;
        }
        EventLogger.logEvent(level + "_easy" + "_submenu_entered");
        Intent intent = new Intent(getActivity(), WorkoutPlanActivity.class);
        // Easy, normal and hard map to Difficulty.of(0), of(1) and of(2). The menu strings "easy",
        // "norm" and "hard" used in the exercise key and the events must stay in step with these
        // values.
        intent.putExtra("IntentData", Difficulty.of(0));
        intent.putExtra("EXERCISE_ID", getExerciseId("easy"));
        intent.putExtra("TITLE", getTitle(level));
        intent.putExtra("TYPE", level);
        startActivity(intent);
    }

    /**
     * Follows the same flow as onEasySelected but without the ad: log the click, check for
     * purchases, then log entry and start the plan with difficulty 2 and the "hard" key.
     */
    @Override
    public void onHardSelected() {
        EventLogger.logEvent(level + "_hard" + "_submenu_click");
        ArrayList<String> products = PurchaseUtils.getProductsForChallenge(level, "hard", 0);

        if (null != products) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), products);
            AppUtils.buildPleaseBuyMessage(getActivity(), products);
            return;
        }
        EventLogger.logEvent(level + "_hard" + "_submenu_entered");
        Intent intent = new Intent(getActivity(), WorkoutPlanActivity.class);
        intent.putExtra("IntentData", Difficulty.of(2));
        intent.putExtra("EXERCISE_ID", getExerciseId("hard"));
        intent.putExtra("TITLE", getTitle(level));
        intent.putExtra("TYPE", level);
        startActivity(intent);
    }

    /**
     * Follows the same flow for the normal entry, with difficulty 1 and the "norm" key. Its events
     * also use "_norm".
     */
    @Override
    public void onNormalSelected() {
        EventLogger.logEvent(level + "_norm" + "_submenu_click");
        ArrayList<String> products = PurchaseUtils.getProductsForChallenge(level, "norm", 0);

        if (null != products) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), products);
            AppUtils.buildPleaseBuyMessage(getActivity(), products);
            return;
        }
        EventLogger.logEvent(level + "_norm" + "_submenu_entered");
        Intent intent = new Intent(getActivity(), WorkoutPlanActivity.class);
        intent.putExtra("IntentData", Difficulty.of(1));
        intent.putExtra("EXERCISE_ID", getExerciseId("norm"));
        intent.putExtra("TITLE", getTitle(level));
        intent.putExtra("TYPE", level);
        startActivity(intent);
    }
}
