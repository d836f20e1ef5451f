/*
 * Drives a whole easy press workout from the main screen through the plan and workout screens. It
 * then checks the summary, the stored history and user totals, the finished screen's rating and
 * difficulty rows, and the shorter plan a later pro run gets. The second test leaves a workout
 * part-way, once with a speech engine that fails, and checks that no timer left behind writes
 * history. Both tests rely on the WorkoutScreens helpers: startPlan turns a plan intent into a
 * WorkoutActivity intent, walk and next move the emulated clock, and row waits until a list holder
 * exists.
 */
package workout.street.sportapp.workout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import workout.street.sportapp.App;
import workout.street.sportapp.ReadyTts;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.fragment.ExerciseFragment;
import workout.street.sportapp.fragment.FinishedWorkoutFragment;
import workout.street.sportapp.model.TrainingHistoryItem;
import workout.street.sportapp.model.User;
import workout.street.sportapp.storage.TrainingHistoryStorage;
import workout.street.sportapp.training.WorkoutDataLoader;
import workout.street.sportapp.util.AppUtils;

public class WorkoutJobTest extends WorkoutScreens {

    @Test
    public void pressEasyWorkoutRunsShowsItsSumsAndIsSaved() throws Exception {
        TestApp.awaitSeeded();
        App.getUser().setTutorialFinish(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.rvItems), 3).performClick(); // press, after the bonus card
        idle(100);
        row(main.findViewById(R.id.rvItems), 0).performClick(); // easy
        // The click starts the plan screen, so its intent is taken from the shadow rather than
        // from a built activity; the same intent is reused for the pro run at the end.
        Intent planIntent = shadowOf(main).getNextStartedActivity();

        Intent workoutIntent = startPlan(planIntent);
        WorkoutSession session = workoutIntent.getParcelableExtra("PRESET_EXERCISES");
        assertEquals("day_easy_press_m", session.getName());
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, workoutIntent).setup();
        WorkoutActivity workout = controller.get();
        List<String> shown = walk(workout);
        // crunches x10, rest, plank 24 s, rest, leg raises x8 (rest 30 s)
        assertEquals(5, shown.size());
        // The message joins the three exercise titles so a failure shows what was on screen;
        // positions 0, 2 and 4 are exercises and 1 and 3 are the rests between them.
        assertTrue(shown.get(0) + shown.get(2) + shown.get(4), shown.get(0).endsWith("x10") && shown.get(2).contains("(24") && shown.get(4).endsWith("x8"));
        assertTrue(shown.get(1).contains("30") && shown.get(3).contains("30"));

        // kcal: 10 of 12 crunches of 6.0, 24 of 30 s plank of 4.5, 8 of 10 leg raises of 5.0; 84 s
        float kcal = 10 / 12f * 6 + 24 / 30f * 4.5f + 8 / 10f * 5;
        // With the counts above, kcal works out to 5 + 3.6 + 4 = 12.6; the three seconds of idling
        // come before the finished screen's list is read.
        idle(3000);
        FinishedWorkoutFragment done = (FinishedWorkoutFragment) workout.getSupportFragmentManager().findFragmentById(R.id.flFrame);
        RecyclerView results = done.getView().findViewById(R.id.list_ads);
        View stats = row(results, 2);
        assertEquals("3", ((TextView) stats.findViewById(R.id.tvExercises)).getText().toString());
        // 84 s divided by 60 gives 1.4, formatted with the default locale as the screen is
        // expected to format it.
        assertEquals(String.format("%.1f", 84 / 60f), ((TextView) stats.findViewById(R.id.tvMinutes)).getText().toString());
        assertEquals(AppUtils.formatOneDecimal(kcal), ((TextView) stats.findViewById(R.id.tvKcal)).getText().toString());

        // Exactly one history item shows the finish was saved once; it is stored under the section
        // name, not under the preset name checked earlier.
        List<TrainingHistoryItem> history = TrainingHistoryStorage.getTrainingHistory();
        assertEquals(1, history.size());
        assertEquals("press", history.get(0).getName());
        assertEquals(84, history.get(0).getTimeDurationSec());
        assertEquals(kcal, history.get(0).getKcal(), 1e-3);
        // A fresh User loaded from storage, rather than App.getUser(), shows the totals were
        // persisted and not only kept in memory.
        User stored = new User();
        stored.load();
        assertEquals(1, stored.getTrainingCount("press"));
        assertEquals(84, stored.getTimeSec("press"));
        assertEquals(kcal, stored.getKcal("press"), 1e-3);
        assertEquals(1, stored.getTotalTrainingCount());

        // a swipe over the stars that the system cancels leaves the list scrolling
        int rateRows = 0;
        // Counting starts at 1 and skips rows without a third star, so the loop counts the rating
        // rows while sending each one a down event followed by a cancel.
        for (int p = 1; p < results.getAdapter().getItemCount(); p++) {
            View star = row(results, p).findViewById(R.id.ivStar3);
            if (star == null) continue;
            star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
            rateRows++;
        }
        assertEquals(1, rateRows);
        assertTrue(results.getLayoutManager().canScrollVertically());

        // the slider's far right end: 100, stored for preset 1 when the screen is left
        View difficulty = row(results, results.getAdapter().getItemCount() - 2);
        difficulty.findViewById(R.id.flSeekbar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 10, 0));
        assertEquals("100", ((TextView) difficulty.findViewById(R.id.tvText)).getText().toString());
        done.getView().findViewById(R.id.ivOk).performClick();
        assertTrue(workout.isFinishing());
        controller.pause(); // as the system does with a finishing activity
        assertEquals(100, App.getDatabase().presetDifficultyDao().getByPresetId(1).get(0).getProgress());

        // next time, for a user with pro time, the plan is shortened: level 2 items by 20% (plank 24 -> 19 s, leg raises 8 -> 6)
        App.getUser().expirePro = System.currentTimeMillis() + 60 * 60 * 1000L;
        // With the stored rating of 100, the numbers work out as 24 × 0.8 = 19.2 → 19 and 8 × 0.8
        // = 6.4 → 6, while the first item stays at 10.
        List<Exercise> again = ((WorkoutSession) startPlan(planIntent).getParcelableExtra("PRESET_EXERCISES")).getExercises();
        assertEquals(10, again.get(0).getDuration());
        assertEquals(19, again.get(1).getCount());
        assertEquals(6, again.get(2).getDuration());
    }

    /**
     * Returns whatever fragment fills the frame; the tests compare it by type to tell exercise,
     * rest and finished screens apart.
     */
    static Fragment shown(WorkoutActivity workout) {
        return workout.getSupportFragmentManager().findFragmentById(R.id.flFrame);
    }

    /** Crunches x10 done, then the clock runs until the plank's countdown shows. */
    static void toPlank(WorkoutActivity workout) {
        workout.findViewById(R.id.ivOk).performClick();
        // The do-while takes at least one step, so the crunches screen, itself an
        // ExerciseFragment, is not taken for the plank; stepping stops at the first exercise
        // screen after the rest.
        do next(); while (!(shown(workout) instanceof ExerciseFragment));
    }

    @Test
    public void oneSpeechEngineEvenIfItFailsAndALeftScreenEndsItsTimers() throws Exception {
        TestApp.awaitSeeded();
        // The intent is built directly, without the main screen, and is reused for both runs
        // below.
        Intent intent = startPlan(WorkoutRulesTest.planIntent("press", 0, WorkoutDataLoader.keyToId("day_easy_press_m")));
        // the user leaves during the plank's countdown: nothing goes on
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, intent).setup();
        idle(0);
        toPlank(controller.get());
        controller.pause().stop().destroy();
        // A full minute of emulated time is more than the plank and the rest together, so any
        // timer that outlived the destroyed activity would run within it.
        idle(60_000);
        assertTrue(TrainingHistoryStorage.getTrainingHistory().isEmpty());

        // a phone whose speech engine fails: the first exercise shows all the same
        ReadyTts.status = TextToSpeech.ERROR;
        ReadyTts.started = 0;
        controller = Robolectric.buildActivity(WorkoutActivity.class, intent).setup();
        ReadyTts.status = TextToSpeech.SUCCESS;
        idle(0);
        // Exactly one start is expected after the failed status, so building a second engine to
        // retry would fail this check.
        assertEquals(1, ReadyTts.started);
        toPlank(controller.get());
        // the plank's time runs out; a late tap on its timer does nothing
        View timer = shown(controller.get()).getView().findViewById(R.id.llTimer);
        // Steps until the frame holds something other than an exercise screen, which is the rest
        // that follows the plank.
        do next(); while (shown(controller.get()) instanceof ExerciseFragment);
        timer.performClick();
        // the user leaves during the rest: nothing goes on, and the engine is shut down
        controller.pause().stop().destroy();
        idle(60_000);
        assertTrue(TrainingHistoryStorage.getTrainingHistory().isEmpty());
        // The last speech instance created belongs to this second activity, so its shutdown shows
        // that destroying the activity released the engine.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }
}
