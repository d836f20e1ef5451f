/*
 * Checks the rules that shape and score a workout. These are how past difficulty ratings stretch
 * or shorten a preset's plan, which exercises count toward a section's time and calories, and how
 * the BMI card picks a category. planAfterRatings seeds a five-level preset and its ratings in the
 * database, runs it through startPlan and reads back one number per item, so each rating case
 * needs its own preset id. The counters are read from App.getUser() and the main screen after real
 * workouts are driven with the WorkoutScreens helpers.
 */
package workout.street.sportapp.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.activity.WorkoutPlanActivity;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.database.entity.PresetDifficulty;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.fragment.FinishedWorkoutFragment;
import workout.street.sportapp.training.WorkoutDataLoader;
import workout.street.sportapp.util.BMIViewHolder;

public class WorkoutRulesTest extends WorkoutScreens {

    /** The intent ChooseLevelFragment builds for a section and tier. */
    static Intent planIntent(String section, int tier, int presetId) {
        // Carries the tier as a Difficulty extra and the section name as both title and type, so a
        // test can open a plan screen without going through the main screen.
        return new Intent(App.getContext(), WorkoutPlanActivity.class).putExtra("IntentData", Difficulty.of(tier))
                .putExtra("EXERCISE_ID", presetId).putExtra("TITLE", section).putExtra("TYPE", section);
    }

    static Exercise exercise(int level, int reps, int seconds) {
        // Only level, repetitions and seconds vary; repetitions and seconds are each passed into
        // two slots of the constructor.
        return new Exercise(reps, "1", 5, seconds, "exd_crunches", 5, 1, reps, "", 1, seconds, "exn_crunches", false, false, false, level);
    }

    /** Plan of preset `id` (levels 1..5: 10 reps, 10 reps, 40 s, 10 reps, 10 reps) after the given past ratings. */
    static List<Integer> planAfterRatings(int id, int... ratings) throws Exception {
        App.getDatabase().presetExercisesDao().insert(new WorkoutSession(id, Arrays.asList(exercise(1, 10, 0), exercise(2, 10, 0),
                exercise(3, 0, 40), exercise(4, 10, 0), exercise(5, 10, 0)), "test", "", false, false, false));
        // Ratings are stored per preset id and stay in the database, so reusing an id would fold
        // earlier ratings into the average.
        for (int rating : ratings) App.getDatabase().presetDifficultyDao().insert(new PresetDifficulty(id, rating));
        List<Integer> plan = new ArrayList<>();
        for (Exercise e : ((WorkoutSession) startPlan(planIntent("press", 0, id)).getParcelableExtra("PRESET_EXERCISES")).getExercises()) {
            // An item with zero repetitions is a timed one and contributes its duration instead,
            // for example 40 for level 3.
            plan.add(e.getCount() != 0 ? e.getCount() : e.getDuration());
        }
        return plan;
    }

    @Test
    public void planFollowsTheAverageOfPastRatings() throws Exception {
        TestApp.awaitSeeded();
        // ratings change the plan only for a user who has paid
        assertEquals(Arrays.asList(10, 10, 40, 10, 10), planAfterRatings(499, 20));
        App.getUser().expirePro = System.currentTimeMillis() + 60 * 60 * 1000L; // pro time, as the referral bonus gives
        // With pro time but no ratings at all, there is nothing to average and the plan stays as
        // seeded.
        assertEquals(Arrays.asList(10, 10, 40, 10, 10), planAfterRatings(500));
        // average 20: longer by 12/15/18/21 percent; level 1 stays
        assertEquals(Arrays.asList(10, 11, 46, 12, 12), planAfterRatings(501, 20));
        // (70 + 85) / 2 in whole numbers: 77, shorter by 11/14/16/19 percent
        assertEquals(Arrays.asList(10, 9, 34, 8, 8), planAfterRatings(502, 70, 85));
        // above 90 level 5 is dropped
        assertEquals(Arrays.asList(10, 8, 31, 7), planAfterRatings(503, 95, 95));
    }

    @Test
    public void onlyDoneExercisesCountAndCountersGrowPerSection() throws Exception {
        TestApp.awaitSeeded();
        App.getUser().setTutorialFinish(true);
        // This is the same preset WorkoutJobTest runs in full, so the order is crunches, plank,
        // leg raises.
        WorkoutActivity press = Robolectric.buildActivity(WorkoutActivity.class,
                startPlan(planIntent("press", 0, WorkoutDataLoader.keyToId("day_easy_press_m")))).setup().get();
        press.findViewById(R.id.ivOk).performClick(); // 10 crunches done
        idle(0);
        while (press.findViewById(R.id.ibNext) == null) next(); // rest
        press.findViewById(R.id.ibNext).performClick(); // plank skipped
        idle(0);
        // Each idle(0) after a tap lets the screen change happen before the next view lookup.
        press.findViewById(R.id.ivOk).performClick(); // 8 leg raises done
        idle(0);
        // Reaching the finished screen after the skipped plank shows that a skip moves the workout
        // on rather than ending it.
        assertTrue(press.getSupportFragmentManager().findFragmentById(R.id.flFrame) instanceof FinishedWorkoutFragment);
        // The legs workout is run to its end by walk, which gives a second section to total
        // separately.
        walk(Robolectric.buildActivity(WorkoutActivity.class,
                startPlan(planIntent("legs", 0, WorkoutDataLoader.keyToId("day_easy_legs_m")))).setup().get());

        // press: 30 s, 5.0 + 4.0 kcal; legs: 60 s, 12 of 15 squats and bridges of 7.5, 10 of 12 lunges of 6.0
        assertEquals(1, App.getUser().getTrainingCount("press"));
        assertEquals(30, App.getUser().getTimeSec("press"));
        assertEquals(9f, App.getUser().getKcal("press"), 1e-3);
        assertEquals(60, App.getUser().getTimeSec("legs"));
        assertEquals(17f, App.getUser().getKcal("legs"), 1e-3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any section is picked, the header sums both sections: 2 trainings, 30 + 60 s =
        // 1.5 min, 9 + 17 = 26 kcal.
        assertEquals("2", ((TextView) main.findViewById(R.id.tvTrainings)).getText().toString());
        assertEquals(String.format("%.1f", 1.5f), ((TextView) main.findViewById(R.id.tvMinutes)).getText().toString());
        assertEquals(String.format("%.1f", 26f), ((TextView) main.findViewById(R.id.tvKcal)).getText().toString());
        row(main.findViewById(R.id.rvItems), 3).performClick(); // press, after the bonus card
        idle(100);
        // Picking press narrows the header to that section alone.
        assertEquals("1", ((TextView) main.findViewById(R.id.tvTrainings)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tvMinutes)).getText().toString());
        assertEquals(String.format("%.1f", 9f), ((TextView) main.findViewById(R.id.tvKcal)).getText().toString());
        // a female user gets the women's preset
        App.getUser().gender = 2;
        row(main.findViewById(R.id.rvItems), 0).performClick(); // easy
        // The gender is read when the level is tapped, so changing it while the screen is open is
        // enough to switch to the other preset.
        assertEquals(WorkoutDataLoader.keyToId("day_easy_press_w"), shadowOf(main).getNextStartedActivity().getIntExtra("EXERCISE_ID", 0));
    }

    @Test
    public void bmiCategoryFollowsTheScaleSegments() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BMIViewHolder holder = new BMIViewHolder(activity, null, LayoutInflater.from(activity).inflate(R.layout.bmi_item, null));
        TextView index = holder.itemView.findViewById(R.id.tvBMIIndex);
        App.getUser().height = 100; // BMI = weight
        // Each category gets two values, one just inside its lower edge and one just inside its
        // upper edge (16.1 and 18.4 for the second), so an edge moved by more than 0.1 fails a
        // case.
        float[] bmi = {14f, 15.9f, 16.1f, 18.4f, 18.6f, 24.9f, 25.1f, 29.9f, 30.1f, 34.9f, 35.1f, 45f};
        int[] category = {R.string.string_w1, R.string.string_w1, R.string.string_w2, R.string.string_w2, R.string.string_w3,
                R.string.string_w3, R.string.string_w4, R.string.string_w4, R.string.string_w5, R.string.string_w5,
                R.string.string_w6, R.string.string_w6};
        for (int i = 0; i < bmi.length; i++) {
            App.getUser().weightKg = bmi[i];
            holder.bindData();
            // The index text must start with the category string followed by ". "; the message
            // shows the full text on failure.
            assertTrue(index.getText().toString(), index.getText().toString().startsWith(activity.getString(category[i]) + ". "));
        }
    }
}
