/*
 * Runs the main menu: a list of training types, totals for trainings, minutes and calories, and an
 * optional banner. Each TrainingTypeListener callback routes a choice. Most ask MainActivity to
 * open a section by key; run and custom workouts start their own activities; bonus and stats
 * delegate to MainActivity. Most routes also log a main_menu event. onAttach must come before any
 * callback, since every route except run uses the stored MainActivity.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.CustomWorkoutsActivity;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.RunningListActivity;
import workout.street.sportapp.ad.AdBanner;
import workout.street.sportapp.adapter.ChooseTypeAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.provider.TrainingTypeListProvider;

public class ChooseTypeFragment extends ContainerFragment implements TrainingTypeListProvider.TrainingTypeListener {
    private MainActivity activity;
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.tvTrainings)
    protected TextView tvTrainings;
    @BindView(R.id.tvKcal)
    protected TextView tvKcal;
    @BindView(R.id.tvMinutes)
    protected TextView tvMinutes;
    @BindView(R.id.flBanner)
    protected FrameLayout flBanner;

    public static ChooseTypeFragment newInstance() {
        return new ChooseTypeFragment();
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);

        TrainingTypeListProvider provider = new TrainingTypeListProvider(this);
        ChooseTypeAdapter adapter = new ChooseTypeAdapter(provider.buildTypes());
        rvItems.setAdapter(adapter);

        // These are totals across all sections. Minutes use float division, so 90 seconds shows as
        // "1.5". String.format uses the default locale, so the decimal separator may be a comma.
        tvTrainings.setText(Integer.toString(App.getUser().getTotalTrainingCount()));
        tvMinutes.setText(String.format("%.1f", App.getUser().getTotalTimeSec() / 60.0f));
        tvKcal.setText(String.format("%.1f", App.getUser().getTotalKcal()));

        // The banner is shown only once a day has passed since install
        if (System.currentTimeMillis() - App.getUser().installTime > 86400000L) {
            // 86400000 ms is 24 hours, measured against the epoch-millisecond clock each time the
            // view is created. When the check passes, a new AdBanner loads into flBanner.
            AdBanner banner = new AdBanner(flBanner);
            banner.load();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_choose_type, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    // MAIN_MENU
    @Override
    public void onPressSelected() {
        // Press, back, arms, legs and chest all follow this pattern with their own key: open the
        // section first, then log the click.
        activity.openSection("press");
        EventLogger.logEvent("main_menu_press_menu_click");
    }

    @Override
    public void onBackSelected() {
        activity.openSection("back");
        EventLogger.logEvent("main_menu_back_menu_click");
    }

    @Override
    public void onArmsSelected() {
        activity.openSection("arms");
        EventLogger.logEvent("main_menu_arms_menu_click");
    }

    @Override
    public void onLegsSelected() {
        activity.openSection("legs");
        EventLogger.logEvent("main_menu_legs_menu_click");
    }

    @Override
    public void onChestSelected() {
        activity.openSection("chest");
        EventLogger.logEvent("main_menu_chest_menu_click");
    }

    /**
     * Running skips openSection and starts RunningListActivity directly, using getActivity()
     * rather than the stored host.
     */
    @Override
    public void onRunSelected() {
        Intent intent = new Intent(getActivity(), RunningListActivity.class);
        startActivity(intent);
        EventLogger.logEvent("main_menu_run_menu_click");
    }

    /**
     * Logs before starting CustomWorkoutsActivity, whereas the section routes log after opening.
     */
    @Override
    public void onMyTrainingSelected() {
        Intent intent = new Intent(activity, CustomWorkoutsActivity.class);
        EventLogger.logEvent("main_menu_my_training_menu_click");
        startActivity(intent);
    }

    /**
     * Handed entirely to the host, with no analytics event logged here.
     */
    @Override
    public void onBonusSelected() {
        activity.onBonusSelected();
    }

    /**
     * The combo entry opens the section under the key "challenge" and logs it as a challenge
     * click.
     */
    @Override
    public void onComboSelected() {
        activity.openSection("challenge");
        EventLogger.logEvent("main_menu_challenge_menu_click");
    }

    /**
     * Tapping the stats block hands over to the host's report screen. The click is bound, and
     * debounced, in the view binding.
     */
    @OnClick(R.id.flStats)
    protected void onStatClicked() {
        activity.onReportSelected();
    }
}
