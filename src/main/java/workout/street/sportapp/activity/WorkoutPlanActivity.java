/*
 * Shows one preset workout plan and lets the user either start it or go to a purchase prompt. The
 * plan is loaded from the database by the id passed in the intent. onCreate reads the intent
 * extras and starts billing, and loadPlan queries the plan off the main thread. onPlanLoaded then
 * receives it on the main thread, may rescale its exercises from stored progress, and calls
 * setupViews. The plan, type, challengeType and difficulty are fields shared by the display code
 * and by onbtnStartClick, which passes them on to WorkoutActivity.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.street.workout.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.WorkoutPlanAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.database.entity.PresetDifficulty;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;

public class WorkoutPlanActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    @BindView(R.id.btnStart)
    protected Button btnStart;
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.header)
    protected ImageView header;
    @BindView(R.id.tvTrainingsAmount)
    protected TextView tvTrainingsAmount;
    @BindView(R.id.tvLevel)
    protected TextView tvLevel;
    @BindView(R.id.anim_toolbar)
    protected Toolbar toolbar;
    private BillingProcessor billingProcessor;
    private WorkoutSession plan;
    private String type, challengeType;
    private long exerciseId;
    private Difficulty difficulty;
    private CompositeDisposable disposables;

    /**
     * Rescales the plan's exercises in place from the average of the stored progress values, so
     * the list must not be empty because the average divides by its size. Difficulty 1 exercises
     * are left alone, and difficulty 5 ones are dropped when the average is above 90. The rest
     * have their count, or their duration when the count is 0, moved by a percentage that grows
     * with difficulty and with the distance of the average from 50.
     */
    private void adjustExercises(List<PresetDifficulty> presetDifficulties) {
        int averageProgress = 0;
        for (PresetDifficulty x : presetDifficulties) {
            averageProgress += x.getProgress();
        }

        // The division is integer division, so the fraction is dropped before rounding: progresses
        // 80, 95 and 100 sum to 275 and give 91.
        averageProgress = Math.round(averageProgress / presetDifficulties.size());
        for (int i = 0; i < plan.exercises.size(); i++)
            if (plan.exercises.get(i).getDifficulty() == 1) continue;
            else if (averageProgress > 90 && plan.exercises.get(i).getDifficulty() == 5) {
                plan.exercises.remove(plan.exercises.get(i));
                // Step back so the element that shifted into this index is checked on the next
                // pass instead of being skipped.
                i--;
            } else {
                // A difficulty outside 2 to 5 leaves k at 0, which makes the adjustment 0 and
                // leaves the exercise unchanged.
                int k = 0;
                switch (plan.exercises.get(i).getDifficulty()) {
                    case 2:
                        k = 20;
                        break;
                    case 3:
                        k = 25;
                        break;
                    case 4:
                        k = 30;
                        break;
                    case 5:
                        k = 35;
                        break;
                }

                // This is zero at an average of 50. With average 91 and difficulty 4, k is 30, 30
                // * (50 - 91) = -1230, and dividing by -50 gives 24.6, rounded to 25, so a count
                // of 20 becomes 20 - round(25 * 20 / 100) = 15. With average 10 the same exercise
                // gets -24, and the count rises to 25.
                int adjustPercent = Math.round(k * (50 - averageProgress) / 1.0f / -50.0f);
                // When the count is 0, the same percentage is applied to the duration instead.
                if (plan.exercises.get(i).getCount() != 0)
                    plan.exercises.get(i).setCount(plan.exercises.get(i).getCount() - Math.round(adjustPercent * plan.exercises.get(i).getCount() / 1.0f / 100.0f));
                else
                    plan.exercises.get(i).setDuration(plan.exercises.get(i).getDuration() - Math.round(adjustPercent * plan.exercises.get(i).getDuration() / 1.0f / 100.0f));
            }
    }

    /**
     * Runs on the main thread as the subscriber of loadPlan. Progress rows are fetched
     * synchronously here, and only for a plan with a nonzero id while the promo flag is on.
     * setupViews runs in every case, whether or not the plan was adjusted.
     */
    private void onPlanLoaded(WorkoutSession plan) {
        this.plan = plan;
        if (this.plan.getId() != 0)
            if (PurchaseUtils.isPromoEnabled()) {
                List<PresetDifficulty> presetDifficulties = App.getDatabase().presetDifficultyDao().getByPresetId(this.plan.getId());
                // An empty list is skipped because adjustExercises divides by its size.
                if (presetDifficulties.size() > 0) {
                    adjustExercises(presetDifficulties);
                }
            }
        setupViews();
    }

    /**
     * The query runs on the io scheduler and its result is delivered on the main thread so
     * onPlanLoaded can touch views. The subscription is kept in disposables, which onDestroy
     * clears.
     */
    private void loadPlan() {
        disposables.add(App.getDatabase().presetExercisesDao().getById(exerciseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlanLoaded));
    }

    /**
     * Fills the header, list, counters and toolbar from the loaded plan, so it must run only after
     * plan is set.
     */
    private void setupViews() {
        if ("challenge".equals(type))
            header.setImageDrawable(getResources().getDrawable(Difficulty.getChallengeImage(challengeType)));
        else
            header.setImageDrawable(Difficulty.getChallengeDrawable(type));
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setHasFixedSize(true);
        // The exercises come from the plan after any adjustment, so removed difficulty 5 entries
        // neither appear in the list nor count toward the total.
        List exercises = plan.getExercises();
        WorkoutPlanAdapter adapter = new WorkoutPlanAdapter(exercises);
        rvItems.setAdapter(adapter);

        // The adapter frees resources while the list is dragged or settling and refreshes once
        // scrolling goes idle.
        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapter.releaseResources();
                        break;

                    default:
                        adapter.refresh();
                        break;
                }

            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        tvTrainingsAmount.setText(getString(R.string.exercises) + ": " + exercises.size());
        // A challenge type hides the level line; otherwise difficulty must be non-null because its
        // title is shown.
        if (challengeType != null) tvLevel.setVisibility(View.GONE);
        else tvLevel.setText(difficulty.getTitle(this));

        // toolbar
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The TITLE extra must be present, since it is upper-cased without a null check.
        collapsingToolbarLayout.setTitle(getIntent().getStringExtra("TITLE").toUpperCase());
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.d(getLocalClassName(), "onPurchaseHistoryRestored");
    }

    /**
     * Once billing is ready, owned purchases are reloaded from Google Play; the other callbacks
     * only log.
     */
    @Override
    public void onBillingInitialized() {
        billingProcessor.loadOwnedPurchasesFromGoogle();
        Log.d(getLocalClassName(), "onBillingInitialized");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d(getLocalClassName(), "onBillingError");
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Log.d(getLocalClassName(), "onProductPurchased");
    }

    /**
     * Handed to the purchase promo in onbtnStartClick.
     */
    public BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    /**
     * The billing processor sees each result first, and only results it does not handle reach the
     * default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Views are bound before any later code reads them. disposables is created before loadPlan
     * because loadPlan adds its subscription to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_plan);
        ButterKnife.bind(this);
        difficulty = (Difficulty) getIntent().getSerializableExtra("IntentData");
        type = getIntent().getStringExtra("TYPE");
        challengeType = getIntent().getStringExtra("CHALLENGE_TYPE");
        // The id is read as an int, defaults to 1 when absent, and is widened into the long field.
        exerciseId = getIntent().getIntExtra("EXERCISE_ID", 1);
        disposables = new CompositeDisposable();
        billingProcessor = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        billingProcessor.initialize();
        loadPlan();
    }

    @Override
    protected void onDestroy() {
        // Billing is released and pending database subscriptions are cleared, so onPlanLoaded is
        // not invoked after the activity is gone.
        if (billingProcessor != null) billingProcessor.release();
        super.onDestroy();
        disposables.clear();
    }

    /**
     * Looks up the products that unlock this type and difficulty. Challenges, and plans with no
     * products (null), start WorkoutActivity with the plan and settings. Any other plan opens the
     * purchase promo and shows the buy message instead.
     */
    @OnClick(R.id.btnStart)
    public void onbtnStartClick() {
        ArrayList<String> purchaseKeys = PurchaseUtils.getProductsForChallenge(type, difficulty.getTitle(this), 1);
        if ("challenge".equals(type) || purchaseKeys == null) {
            // The ternary covers the whole concatenation, so a challenge logs just its
            // challengeType, while type "abs" with title "Easy" logs "abs_easy_start_training".
            EventLogger.logEvent("challenge".equals(type) ? challengeType : type + "_" + difficulty.getTitle(this).toLowerCase() + "_start_training");
            Intent intent = new Intent(this, WorkoutActivity.class);
            intent.putExtra("IntentData", difficulty);
            intent.putExtra("TYPE", type);
            if ("challenge".equals(type))
                intent.putExtra("CHALLENGE_TYPE", challengeType);
            // The plan is sent as it stands after any rescaling in adjustExercises.
            intent.putExtra("PRESET_EXERCISES", plan);
            startActivity(intent);
        } else {
            PurchaseUtils.openPromoWithProducts(this, getBillingProcessor(), purchaseKeys);
            AppUtils.buildPleaseBuyMessage(this, purchaseKeys);
        }
    }
}
