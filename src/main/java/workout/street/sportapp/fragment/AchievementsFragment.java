/*
 * Shows the user's achievements in a vertical list. onAttach keeps the hosting MainActivity, and
 * onCreateView inflates and binds the layout. setupList then wires the adapter, its share
 * callback, a background load of training history and a banner ad. Achievements are built only
 * from the number of history entries, and that number is capped at five unless PurchaseUtils
 * reports the promo as enabled. A loading overlay covers the list while a share intent is being
 * prepared.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.ad.AdBanner;
import workout.street.sportapp.adapter.AchievementsAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.WorkExecutor;
import workout.street.sportapp.model.TrainingHistoryItem;
import workout.street.sportapp.provider.AchievementListProvider;
import workout.street.sportapp.storage.TrainingHistoryStorage;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;
import workout.street.sportapp.views.AppRecyclerView;

public class AchievementsFragment extends ContainerFragment {

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so setupList can use
     * it. The cast requires the host to be a MainActivity.
     */
    private MainActivity activity;
    /**
     * Created before the async load starts, so onResult always has an adapter to fill.
     */
    public AchievementsAdapter adapter;

    @BindView(R.id.rvItems)
    protected AppRecyclerView rvItems;
    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;
    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;
    @BindView(R.id.flBanner)
    protected FrameLayout flBanner;
    @BindView(R.id.flLoading)
    protected FrameLayout flLoading;

    public AchievementsFragment() {
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static AchievementsFragment newInstance() {
        AchievementsFragment fragment = new AchievementsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, because it touches the bound views.
     */
    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);

        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);
        rvItems.setEmptyView(emptyView);

        adapter = new AchievementsAdapter(activity);

        adapter.setListener(new AchievementsAdapter.ShareListener() {
            @Override
            public void onShare(String name, int imageId) {
                EventLogger.logEvent("achievement_activity_share_achievement");
                // The overlay stays up until AppUtils signals through onIntentReady that the share
                // intent is ready.
                flLoading.setVisibility(View.VISIBLE);
                AppUtils.shareAchievement(activity, name, imageId, new AppUtils.OnIntentReadyListener() {
                    @Override
                    public void onIntentReady() {
                        flLoading.setVisibility(View.GONE);
                    }
                });
            }
        });

        final AchievementListProvider provider = new AchievementListProvider(activity);
        // WorkExecutor runs compute and passes its return value to onResult. The value is typed
        // Object, so onResult casts it back to the history list.
        WorkExecutor.getInstance().runAsync(new WorkExecutor.ValueCallback() {
            @Override
            public Object compute() {
                return loadTrainingHistory();
            }

            @Override
            public void onResult(Object o) {
                showAchievements((List<TrainingHistoryItem>) o);
            }

            public void showAchievements(List<TrainingHistoryItem> items) {
                // Only the count is used, so with the promo off at most 5 reaches
                // buildAchievements.
                adapter.setAchievements(provider.buildAchievements(items.size()));
            }

            public List<TrainingHistoryItem> loadTrainingHistory() {
                List<TrainingHistoryItem> items = TrainingHistoryStorage.getTrainingHistory();
                // Keeps only the last five entries when the promo is off. For example, 8 entries
                // become subList(3, 8), which is indices 3 to 7. Lists of five or fewer are
                // returned whole.
                if (!PurchaseUtils.isPromoEnabled() && items.size() > 5) {
                    items = items.subList(items.size() - 5, items.size());
                }
                return items;
            }
        });


        // The adapter is attached right away, before the history arrives; setAchievements fills it
        // later.
        rvItems.setAdapter(adapter);

        // Loads a banner ad into flBanner each time the view is created.
        new AdBanner(flBanner).load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_achievements, container, false);
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }
}
