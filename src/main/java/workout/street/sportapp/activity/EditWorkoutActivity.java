/*
 * Shows one stored workout, lets its exercises be reordered and saved, and launches it. onCreate
 * reads WORKOUT_ID, setupRecyclerView wires the adapter and drag helper, and loadWorkout feeds
 * showWorkout. showWorkout fills the summary and appends a null placeholder row. Adapter callbacks
 * come back through onStartDrag, which keeps the placeholder fixed, and onExercisesChanged, which
 * strips nulls and writes the workout back. The workout field stays null until the first load, so
 * every handler that reads it must allow for that.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import workout.street.sportapp.App;
import workout.street.sportapp.ad.AdManager;
import workout.street.sportapp.adapter.CustomWorkoutExercisesAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.listener.ItemTouchHelperCallback;
import workout.street.sportapp.exercise.Exercise;

public class EditWorkoutActivity extends AppCompatActivity
        implements CustomWorkoutExercisesAdapter.ExerciseCallback {
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.tvTrainings)
    protected TextView tvTrainings;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.tvMinutes)
    protected TextView tvMinutes;
    @BindView(R.id.tvKcal)
    protected TextView tvKcal;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.ibBack)
    protected ImageView ibBack;
    @BindView(R.id.tvEmptyWorkouts)
    protected TextView tvEmptyWorkouts;


    private CompositeDisposable disposables;
    private CustomWorkoutExercisesAdapter exercisesAdapter;
    /**
     * Filled from the WORKOUT_ID extra and used as the key for getById.
     */
    private long workoutId;
    private WorkoutSession workout;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_workout);
        ButterKnife.bind(this);

        // Falls back to 1 when the extra is absent.
        workoutId = getIntent().getLongExtra("WORKOUT_ID", 1L);

        disposables = new CompositeDisposable();

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();

        // Resets the shared static ExerciseListActivity.savedTab when the editor closes.
        ExerciseListActivity.savedTab = -1;

        // The exercise count becomes the event suffix, e.g. 3 exercises log
        // "my_trainings_save_new_workout_3".
        if (workout != null) EventLogger.logEvent("my_trainings_save_new_workout_" + workout.getExercises().size());
    }

    private void showWorkout(WorkoutSession workout) {
        this.workout = workout;
        exercisesAdapter.setExercises(this.workout.exercises);
        updateSummary();
        tvEmptyWorkouts.setVisibility(View.GONE);

        // The appended null is the last adapter row; updateSummary skips it, onStartDrag refuses
        // to drag it, and onExercisesChanged removes it before saving.
        exercisesAdapter.addExercise(null);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), RecyclerView.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setHasFixedSize(true);

        if (App.getUser().isFuckingMiser()) {
            AdManager.getInstance().show(this);
        }

        // The adapter's second callback opens the exercise picker and passes the current workout
        // as PRESET, so it should fire only after loading.
        exercisesAdapter = new CustomWorkoutExercisesAdapter(this, () -> {
            Intent i = new Intent(EditWorkoutActivity.this, ExerciseListActivity.class);
            i.putExtra("PRESET", workout);
            startActivity(i);
        });

        ItemTouchHelperCallback callback =
                new ItemTouchHelperCallback(exercisesAdapter);
        // Dragging goes through ItemTouchHelperCallback on the same adapter, and drags begin only
        // from onStartDrag.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvItems);
        rvItems.setAdapter(exercisesAdapter);

        loadWorkout();
    }

    private void loadWorkout() {
        disposables.add(App.getDatabase().presetExercisesDao().getById(workoutId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWorkout));
    }

    private void updateSummary() {
        tvTitle.setText(workout.getName());

        int timeSec = 0;
        float kcal = 0;
        int trainings = 0;

        // Each non-null exercise adds its calories and count + 30 seconds, using 60 when count is
        // 0 or less.
        for (Exercise e : workout.getExercises()) {
            if (e == null) continue;
            kcal += e.getCalories();

            trainings++;
            int count = 60;

            if (e.getCount() > 0) {
                count = e.getCount();
            }
            // Example: counts 0 and 20 give (60 + 30) + (20 + 30) = 140 seconds.
            timeSec += count + 30;
        }

        tvTrainings.setText(Integer.toString(trainings));
        // timeSec / 60 is integer division before rounding, so 140 seconds shows "2".
        tvMinutes.setText(Integer.toString(Math.round(timeSec / 60)));
        tvKcal.setText(String.format("%.1f", kcal));
    }

    private void onSaveComplete() {

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The last adapter position holds the null placeholder, so it is never dragged.
        if (viewHolder.getAdapterPosition() == exercisesAdapter.exercises.size() - 1) return;

        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onExercisesChanged(List<Exercise> exercises) {
        // Nulls are removed in place so the placeholder never reaches the database.
        if (exercises == null) return;
        Iterator<Exercise> iterator = exercises.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
        workout.setExercises(exercises);

        // The write runs on the io scheduler and is tracked in disposables, so onDestroy disposes
        // it.
        disposables.add(App.getDatabase().presetExercisesDao().update(workout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveComplete));
    }

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        onBackPressed();
    }


    @OnClick(R.id.btnStart)
    public void onbtnStartClick() {
        EventLogger.logEvent("my_trainings_start_workout");

        // An empty or not yet loaded workout shows a toast and does not launch.
        if (workout == null || workout.getExercises().size() == 0) {
            Toast.makeText(this, getString(R.string.empty_custom_workouts_exercises), Toast.LENGTH_SHORT).show();
            return;
        }

        // When the user flag is set, an ad is requested, but the workout below starts right away
        // without waiting for the ad callbacks.
        if (App.getUser().isFuckingMiser()) {
            AdManager.getInstanceWithListener(new AdManager.AdListener() {
                @Override
                public void onAdLoaded() {
                    EventLogger.logEvent("inter_manager_my_workout_impr_admob");
                }

                @Override
                public void onAdClosed() {
                    EventLogger.logEvent("inter_manager_my_workout_impr_facebook");
                }
            }).showAd(this);
        }

        Intent i = new Intent(EditWorkoutActivity.this, WorkoutActivity.class);
        // "my" is the same key that CustomWorkoutsActivity uses to read training count, kcal and
        // time.
        i.putExtra("TYPE", "my");
        i.putExtra("IntentData", Difficulty.of(4));
        i.putExtra("PRESET_EXERCISES", workout);
        startActivity(i);
    }
}
