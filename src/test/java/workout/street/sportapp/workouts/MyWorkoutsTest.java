/*
 * Covers the user's own workouts end to end: creating one on the list screen, filling it from the
 * exercise catalogue, reordering and deleting its exercises, running it, and the limit for unpaid
 * users. The screens read the database through RxJava on other threads, so most steps go through
 * await, which alternates real sleeps with main-looper idling until a condition holds or the test
 * fails. stored reads the saved order of exercise type ids straight from the database, so each
 * screen action can be checked against what was written. The editor's list always ends in an extra
 * "+" row, which the gesture checks treat as fixed.
 */
package workout.street.sportapp.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;

import android.os.Looper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.street.workout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import org.robolectric.shadows.ShadowDialog;

import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.CustomWorkoutsActivity;
import workout.street.sportapp.activity.EditWorkoutActivity;
import workout.street.sportapp.activity.ExerciseListActivity;
import workout.street.sportapp.activity.PromoActivity;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.adapter.CustomWorkoutExercisesAdapter;
import workout.street.sportapp.adapter.ExerciseListAdapter;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.listener.ItemTouchHelperCallback;

@RunWith(RobolectricTestRunner.class)
public class MyWorkoutsTest {

    @Before
    public void seed() throws Exception {
        TestApp.awaitSeeded();
        App.getUser().gender = 1; // chosen in the tutorial
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 250 rounds of 20 ms emulated and 20 ms real time, so a condition that stays
        // false ends in a failed assertion after about five seconds instead of a hang.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) throws InterruptedException {
        // No scrolling happens here, so this works only for positions the list lays out by itself.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void typeAndApply(String text) {
        // Running the looper first lets a dialog opened by the preceding click appear before the
        // latest one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText(text);
        dialog.findViewById(R.id.buttonApply).performClick();
    }

    private static List<Integer> stored(long id) {
        List<Integer> ids = new ArrayList<>();
        // blockingFirst waits for the first value from the DAO's stream, so this reads what is
        // stored, in saved order, independently of any screen.
        for (Exercise e : App.getDatabase().presetExercisesDao().getById(id).blockingFirst().getExercises()) ids.add(e.getTypeId());
        return ids;
    }

    private static RecyclerView tab(ExerciseListActivity catalogue, int index) throws InterruptedException {
        ViewPager pager = catalogue.findViewById(R.id.vpTabs);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // Waits until the page's fragment has a view, since the RecyclerView is looked up inside
        // that view.
        await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv);
    }

    /** From the editor's "+" row: the catalogue's row at position, with value typed in the duration dialog. */
    private static int addFromCatalogue(EditWorkoutActivity edit, int position, String value) throws Exception {
        RecyclerView rv = edit.findViewById(R.id.rvItems);
        // The "+" row is the adapter's last position; tapping it starts the catalogue, which is
        // then built from the intent the editor sent.
        row(rv, rv.getAdapter().getItemCount() - 1).itemView.performClick();
        ExerciseListActivity catalogue = Robolectric.buildActivity(ExerciseListActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView all = tab(catalogue, 0);
        row(all, position).itemView.findViewById(R.id.buttonAdd).performClick();
        typeAndApply(value);
        // The catalogue finishing shows the pick was handed back; the returned type id is read
        // from the catalogue's own list at the tapped position.
        await(catalogue::isFinishing);
        return ((ExerciseListAdapter) all.getAdapter()).exercises.get(position).getTypeId();
    }

    @Test
    public void createFillReorderAndRunMyWorkout() throws Exception {
        CustomWorkoutsActivity workouts = Robolectric.buildActivity(CustomWorkoutsActivity.class).setup().get();
        RecyclerView listed = workouts.findViewById(R.id.rvItems);
        // the 180 built-in presets share the table but are not the user's
        await(() -> workouts.findViewById(R.id.tvEmptyWorkouts).getVisibility() == View.VISIBLE);
        assertEquals(0, listed.getAdapter().getItemCount());

        workouts.findViewById(R.id.fabAddWorkout).performClick();
        typeAndApply("Morning");
        // peekNextStartedActivity leaves the intent in place, so the next line can take it once it
        // appears.
        await(() -> shadowOf(workouts).peekNextStartedActivity() != null);
        Intent editIntent = shadowOf(workouts).getNextStartedActivity();
        long id = editIntent.getLongExtra("WORKOUT_ID", -1);
        assertEquals("Morning", text(row(listed, 0).itemView, R.id.tvTitle));
        assertEquals(1, listed.getAdapter().getItemCount());

        EditWorkoutActivity edit = Robolectric.buildActivity(EditWorkoutActivity.class, editIntent).setup().get();
        RecyclerView rv = edit.findViewById(R.id.rvItems);
        // Waiting for row 0, the "+" row of the still-empty workout, makes sure the editor has
        // loaded before the first add.
        row(rv, 0);
        int plank = addFromCatalogue(edit, 2, "15");
        // After each add the "+" row moves down one place; waiting for it there shows the editor
        // refreshed before the next add.
        row(rv, 1);
        int crunches = addFromCatalogue(edit, 0, "20");
        row(rv, 2);
        // Catalogue positions 2 and 0 are added in that order, so the stored order follows the
        // adds rather than the catalogue.
        assertEquals(Arrays.asList(plank, crunches), stored(id));
        assertEquals("15", text(row(rv, 0).itemView, R.id.tvCount));   // plank: seconds
        assertEquals("x20", text(row(rv, 1).itemView, R.id.tvCount));  // crunches: repeats

        // started with animations off, so only the exercise timers move the clock
        ValueAnimator.setDurationScale(0f);
        edit.findViewById(R.id.btnStart).performClick();
        Intent start = shadowOf(edit).getNextStartedActivity();
        // The run is tagged with the type "my", whereas the plan intents in the workout tests use
        // a section name.
        assertEquals("my", start.getStringExtra("TYPE"));
        WorkoutActivity run = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The prefix shows that the 15 typed into the dialog became the timed exercise's seconds.
        assertTrue(text(run.findViewById(R.id.flFrame), R.id.tvTitle).startsWith("Plank  (15"));
        // 15 s of plank plus one second to spare plus the user's rest time brings up the second
        // exercise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16 + App.getUser().restTime));
        assertEquals("Crunches x20", text(run.findViewById(R.id.flFrame), R.id.tvTitle));

        // The callback is built directly on the editor's adapter, so drags and swipes are fed in
        // without any touch events.
        ItemTouchHelperCallback gestures = new ItemTouchHelperCallback((CustomWorkoutExercisesAdapter) rv.getAdapter());
        gestures.onMove(rv, row(rv, 0), row(rv, 1));
        // Moving row 0 onto row 1 swaps the two exercises in the database.
        await(() -> stored(id).equals(Arrays.asList(crunches, plank)));
        shadowOf(Looper.getMainLooper()).idle();
        // Swiping row 0, now the crunches, removes it and leaves the plank and the "+" row.
        gestures.onSwiped(row(rv, 0), ItemTouchHelper.START);
        await(() -> stored(id).equals(Arrays.asList(plank)));
        await(() -> rv.getAdapter().getItemCount() == 2);

        // an unpaid user with one workout is told of the limit, and a second one opens the promo screen
        assertEquals(View.VISIBLE, workouts.findViewById(R.id.tvLimitWorkouts).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        workouts.findViewById(R.id.fabAddWorkout).performClick();
        // With the limit reached, the add button opens PromoActivity instead of the name dialog.
        assertEquals(PromoActivity.class.getName(), shadowOf(workouts).getNextStartedActivity().getComponent().getClassName());

        // once it is deleted the list empties, and the limit note goes with it
        App.getDatabase().presetExercisesDao().delete(App.getDatabase().presetExercisesDao().getById(id).blockingFirst()).blockingAwait();
        await(() -> listed.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, workouts.findViewById(R.id.tvLimitWorkouts).getVisibility());
    }

    @Test
    public void tapsBeforeTheDatabaseHasAnsweredWaitForIt() throws Exception {
        // The TestScheduler is never advanced, so every database call on the io scheduler stays
        // queued and never returns.
        TestScheduler database = new TestScheduler(); // the io thread, held
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> database);
        try {
            CustomWorkoutsActivity workouts = Robolectric.buildActivity(CustomWorkoutsActivity.class).setup().get();
            workouts.findViewById(R.id.fabAddWorkout).performClick();
            // With no answer yet, the add button opens no name dialog.
            assertNull(ShadowDialog.getLatestDialog());
            shadowOf(Looper.getMainLooper()).idle();
            ActivityController<EditWorkoutActivity> edit = Robolectric.buildActivity(EditWorkoutActivity.class,
                    new Intent().putExtra("WORKOUT_ID", 1L)).setup();
            edit.get().findViewById(R.id.btnStart).performClick();
            // Tapping start before the workout's load has returned starts no activity.
            assertNull(shadowOf(edit.get()).getNextStartedActivity());
            edit.pause().stop().destroy();
        } finally {
            // Resetting in finally restores the default schedulers for later tests even when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void addRowStaysLastAndEmptyWorkoutDoesNotStart() throws Exception {
        List<Exercise> three = new ArrayList<>();
        // The i argument becomes each exercise's type id, giving 1, 2, 3 in order, which the
        // stored check below reads.
        for (int i = 1; i <= 3; i++) three.add(new Exercise(0, "1", 1, 30, "exd_plank", 1, 1, 0, "", i, 30, "exn_plank", false, false, false, 1));
        long id = App.getDatabase().presetExercisesDao().insert(new WorkoutSession(1000, three, "Mine", "Mine", true, false, false));
        EditWorkoutActivity edit = Robolectric.buildActivity(EditWorkoutActivity.class,
                new Intent().putExtra("WORKOUT_ID", id)).setup().get();
        RecyclerView rv = edit.findViewById(R.id.rvItems);
        CustomWorkoutExercisesAdapter adapter = (CustomWorkoutExercisesAdapter) rv.getAdapter();
        ItemTouchHelperCallback gestures = new ItemTouchHelperCallback(adapter);

        // the "+" row can be neither dragged nor swiped, nor can an exercise be moved onto it
        assertEquals(0, gestures.getMovementFlags(rv, row(rv, 3)));
        assertNotEquals(0, gestures.getMovementFlags(rv, row(rv, 2)));
        // None of the next three calls may change anything: moving onto the "+" row, swiping it,
        // and swiping NO_POSITION.
        gestures.onMove(rv, row(rv, 2), row(rv, 3));
        adapter.onItemSwiped(3);
        adapter.onItemSwiped(RecyclerView.NO_POSITION);
        // The "+" row is kept as a null entry at the end of the adapter's list.
        assertNull(adapter.exercises.get(3));
        assertEquals(Arrays.asList(1, 2, 3), stored(id));

        // a drag steps past each row in turn: the first dragged to the last place
        gestures.onMove(rv, row(rv, 0), row(rv, 1));
        gestures.onMove(rv, row(rv, 1), row(rv, 2));
        await(() -> stored(id).equals(Arrays.asList(2, 3, 1)));
        // Each pass swipes the top row and waits until both the database and the adapter have one
        // fewer; the adapter always holds one more than the database, for the "+" row.
        for (int left = 2; left >= 0; left--) {
            shadowOf(Looper.getMainLooper()).idle();
            gestures.onSwiped(row(rv, 0), ItemTouchHelper.END);
            int size = left;
            await(() -> stored(id).size() == size && rv.getAdapter().getItemCount() == size + 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.btnStart).performClick();
        // With no exercises left, start shows the empty-workout toast and opens nothing.
        assertEquals(edit.getString(R.string.empty_custom_workouts_exercises), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void allExercisesByTabAndStepToTheNext() throws Exception {
        ExerciseListActivity catalogue = Robolectric.buildActivity(ExerciseListActivity.class).setup().get();
        ViewPager pager = catalogue.findViewById(R.id.vpTabs);
        // Tab 0 lists all 26 exercises; tabs 1 to 5 each hold a non-empty subset.
        assertEquals(26, tab(catalogue, 0).getAdapter().getItemCount());
        assertEquals(6, pager.getAdapter().getCount());
        for (int section = 1; section <= 5; section++) {
            List<Exercise> listed = ((ExerciseListAdapter) tab(catalogue, section).getAdapter()).exercises;
            assertFalse(listed.isEmpty());
            // Each tab is checked by matching its index to the value getRestSeconds returns for
            // every exercise on it.
            for (Exercise e : listed) assertEquals(section, e.getRestSeconds());
        }
        assertEquals(catalogue.getString(R.string.arms), pager.getAdapter().getPageTitle(3));

        // the arms tab: its first exercise, then "next" stays among the arms exercises
        RecyclerView arms = tab(catalogue, 3);
        // Opened with no intent, the catalogue hides the add buttons.
        assertEquals(View.GONE, row(arms, 0).itemView.findViewById(R.id.buttonAdd).getVisibility());
        row(arms, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = catalogue.findViewById(R.id.flExerciseInfo);
        // Tapping a row replaces the list content with the exercise's info page.
        assertEquals(View.GONE, catalogue.findViewById(R.id.llContent).getVisibility());
        assertEquals("Triceps dips x 10", text(page, R.id.tvTitle));
        page.findViewById(R.id.ibNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Diamond push-ups x 8", text(page, R.id.tvTitle));
    }

    @Test
    public void catalogueTurnedOnItsSideIsBuiltAgain() throws Exception {
        ActivityController<ExerciseListActivity> controller = Robolectric.buildActivity(ExerciseListActivity.class).setup();
        row(tab(controller.get(), 3), 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity as a configuration change would; the info page open
        // before it does not come back, so the list shows again.
        ExerciseListActivity catalogue = controller.recreate().get();
        RecyclerView arms = tab(catalogue, 3);
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.llContent).getVisibility());
        // Opening the page again on the rebuilt activity and stepping next must still stay on the
        // arms tab.
        row(arms, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = catalogue.findViewById(R.id.flExerciseInfo);
        page.findViewById(R.id.ibNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Diamond push-ups x 8", text(page, R.id.tvTitle));
    }
}
