/*
 * Lists the user's own workouts and lets the user open one for editing or create a new one.
 * onCreate binds the views, and setupRecyclerView builds the adapter and starts the database
 * subscription in loadWorkouts. Each result goes to showWorkouts, which swaps between the list,
 * the empty label and the limit label. The creation dialog inserts a row on a background thread
 * and then opens EditWorkoutActivity with the new id. The workouts field is shared between the
 * loaded list and the one-workout limit check in onCreateWorkout.
 */
package workout.street.sportapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.street.workout.R;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.CustomWorkoutsAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.dialog.NewWorkoutDialog;
import workout.street.sportapp.util.PurchaseUtils;

public class CustomWorkoutsActivity extends AppCompatActivity {
    @BindView(R.id.tvLimitWorkouts)
    protected TextView tvLimitWorkouts;
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;

    @BindView(R.id.fabAddWorkout)
    protected FloatingActionButton fabAddWorkout;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvEmptyWorkouts)
    protected TextView tvEmptyWorkouts;
    @BindView(R.id.ibBack)
    protected ImageView ibBack;

    @BindView(R.id.tvTrainings)
    protected TextView tvTrainings;
    @BindView(R.id.tvKcal)
    protected TextView tvKcal;
    @BindView(R.id.tvMinutes)
    protected TextView tvMinutes;

    /**
     * Holds the loadWorkouts subscription for the activity's lifetime; onDestroy clears it.
     */
    private CompositeDisposable disposables;
    private CustomWorkoutsAdapter adapter;
    private List<WorkoutSession> workouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_workouts);
        ButterKnife.bind(this);
        disposables = new CompositeDisposable();

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the database subscription, so no later emission calls showWorkouts on
        // a destroyed activity.
        disposables.clear();
    }

    private void showWorkouts(List<WorkoutSession> workouts) {
        // Kept for onCreateWorkout, which reads its size to apply the one-workout limit. It stays
        // null until the first load arrives, and the add button waits for it.
        this.workouts = workouts;
        // Cases: 0 rows shows the empty label; 1 row shows the limit label unless promo is
        // enabled; 2 or more rows hide both labels.
        if (workouts.size() > 0) {
            adapter.setWorkouts(workouts);
            tvEmptyWorkouts.setVisibility(View.GONE);

            // Same condition as in onCreateWorkout, so the label is visible exactly when the add
            // button opens the promo screen instead of the dialog.
            if (workouts.size() == 1 && !PurchaseUtils.isPromoEnabled()) {
                tvLimitWorkouts.setVisibility(View.VISIBLE);
            } else {
                tvLimitWorkouts.setVisibility(View.GONE);
            }
        } else {
            // The empty list is still handed to the adapter so rows from an earlier, non-empty
            // emission disappear.
            adapter.setWorkouts(workouts);
            tvLimitWorkouts.setVisibility(View.GONE);
            tvEmptyWorkouts.setVisibility(View.VISIBLE);
        }
    }


    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), RecyclerView.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes do not resize the list view itself.
        rvItems.setHasFixedSize(true);

        // Tapping a row opens the editor for that workout id under the same WORKOUT_ID key that
        // EditWorkoutActivity reads.
        adapter = new CustomWorkoutsAdapter(workoutId -> {
            Intent i = new Intent(CustomWorkoutsActivity.this, EditWorkoutActivity.class);
            i.putExtra("WORKOUT_ID", workoutId);
            startActivity(i);
        });
        rvItems.setAdapter(adapter);

        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positive dy means the content moved up (finger scrolling down), which hides the
                // button; any other dy, including 0, shows it again.
                if (dy > 0)
                    fabAddWorkout.hide();
                else
                    fabAddWorkout.show();

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Must run after the adapter is created, because showWorkouts writes into it.
        loadWorkouts();


        tvTrainings.setText(App.getUser().getTrainingCount("my") + "");
        tvKcal.setText(App.getUser().getKcal("my") + "");
        // Seconds to minutes as a float, e.g. 150 s gives 2.5 and is shown as "2.5" in the default
        // locale's format.
        float minutes = (App.getUser().getTimeSec("my") * 1.0f / 60);
        tvMinutes.setText(String.format("%.1f", minutes));
    }

    private void loadWorkouts() {
        // Every emission from getAll is reduced to the rows whose isFavorite is true and then
        // shown on the main thread; the query runs on the io scheduler.
        disposables.add(App.getDatabase().presetExercisesDao().getAll()
                // The table also holds the presets; only rows created here have custom (favorite) set.
                .flatMapSingle(all -> Flowable.fromIterable(all).filter(WorkoutSession::isFavorite).toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWorkouts));
    }

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.fabAddWorkout)
    protected void onCreateWorkout() {
        EventLogger.logEvent("my_trainings_create_workout_click");
        // The click is logged first, but it is ignored until the first load has set workouts.
        if (workouts == null) return;

        // Only a count of exactly one triggers the promo screen; with promo enabled it is skipped
        // and the dialog opens.
        if (workouts.size() == 1 && !PurchaseUtils.isPromoEnabled()) {
            PurchaseUtils.openPromoScreen(this);
            return;
        }

        new NewWorkoutDialog(this, new NewWorkoutDialog.WorkoutNameListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onApply(String name) {
                // The insert runs on the io scheduler, and its returned id is delivered on the
                // main thread to openEditor.
                Observable.fromCallable(() -> createWorkout(name))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(workoutId -> openEditor(workoutId));
            }

            private Long createWorkout(String name) {
                // The id comes from nextInt(Integer.MAX_VALUE), so it lies in 0 to
                // Integer.MAX_VALUE - 1; the exercise list starts empty and the entered name fills
                // both name arguments.
                WorkoutSession newW = new WorkoutSession(
                        new Random().nextInt(Integer.MAX_VALUE),
                        Collections.emptyList(),
                        name,
                        name,
                        true,
                        false,
                        false);
                // The Long returned by insert becomes the WORKOUT_ID extra passed to the editor.
                return App.getDatabase().presetExercisesDao().insert(newW);
            }

            private void openEditor(Long workoutId) {
                Intent i = new Intent(CustomWorkoutsActivity.this, EditWorkoutActivity.class);
                i.putExtra("WORKOUT_ID", workoutId);
                startActivity(i);

                // Logged only after startActivity, so only a successful insert produces this
                // event.
                EventLogger.logEvent("my_trainings_create_workout_impression");

            }

            @Override
            public void onCancel() {

            }
        }).show();
    }
}
