/*
 * Checks how WorkoutDataLoader fills the database: preset items become per-gender copies of stored
 * exercises, some exercises are skipped, the raw exercise list is imported again only at a low
 * dbVersion, and a preset holding a bad exercise is not saved. restartWith replaces the exercise
 * table, empties the presets and starts the loader again. The tests then wait for seeding, or for
 * an error log, before reading the DAOs.
 */
package workout.street.sportapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.database.entity.ExerciseEntity;
import workout.street.sportapp.exercise.Exercise;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDataLoaderTest {

    @Test
    public void presetItemValuesGoToACopyOfTheExercisePerGender() throws Exception {
        TestApp.awaitSeeded();
        // day_easy_press_m: crunches (id 1, 12 reps, 6.0 kcal) count_m 10; plank (id 3, 30 s, 4.5 kcal) duration_m 24
        Exercise crunches = exercise(1, 1), plank = exercise(1, 3);
        assertEquals(10, crunches.getDurationMen());
        assertEquals(5.0, crunches.getCaloriesMen(), 1e-4);
        // The men's preset leaves the women's fields at the stored 10 reps and 4.8 kcal.
        assertEquals(10, crunches.getDurationWomen());
        assertEquals(4.8, crunches.getCaloriesWomen(), 1e-4);
        assertEquals(24, plank.getCountMen());
        assertEquals(3.6, plank.getCaloriesMen(), 1e-4);
        assertEquals(0, plank.getDurationMen());
        // day_easy_press_w: crunches (10 reps, 4.8 kcal) count_w 8; plank (25 s, 3.6 kcal) duration_w 19
        assertEquals(8, exercise(2, 1).getDurationWomen());
        // Preset 2 scales the women's values the same way: 4.8 × 8 / 10 = 3.84 and 3.6 × 19 / 25 =
        // 2.736.
        assertEquals(3.84, exercise(2, 1).getCaloriesWomen(), 1e-4);
        assertEquals(19, exercise(2, 3).getCountWomen());
        assertEquals(2.736, exercise(2, 3).getCaloriesWomen(), 1e-4);
        // the stored exercise keeps its own values
        assertEquals(12, exercises().get(0).getDurationMen());
    }

    @Test
    public void disabledSkippedAndTheRawListReimportedOnlyBelowDbVersion2() throws Exception {
        TestApp.awaitSeeded();
        // After seeding, the user's dbVersion is 2.
        assertEquals(2, App.getUser().dbVersion);
        List<ExerciseEntity> stored = new ArrayList<>();
        for (ExerciseEntity e : exercises()) {
            // exercise_list disables 27 and 28
            assertFalse(e.isDisabled() || e.getId() == 27 || e.getId() == 28);
            // Exercise 2 is left out of the list written back, to see whether the loader restores
            // it.
            if (e.getId() != 2) stored.add(e);
        }
        // at version 2 the table stays as it is, and preset items of a missing exercise are dropped
        restartWith(stored);
        TestApp.awaitSeeded();
        // At version 2 the loader keeps the 25 exercises written back, and preset 1 keeps 2 of its
        // 3 items because exercise 2 is gone.
        assertEquals(25, exercises().size());
        assertEquals(2, App.getDatabase().presetExercisesDao().getById(1).blockingFirst().getExercises().size());

        App.getUser().dbVersion = 1;
        // Below version 2 the raw list is read again: exercise 2 returns for 26 in all, preset 1
        // has all 3 items, and dbVersion is raised back to 2.
        restartWith(stored);
        TestApp.awaitSeeded();
        assertEquals(26, exercises().size());
        assertEquals(3, App.getDatabase().presetExercisesDao().getById(1).blockingFirst().getExercises().size());
        assertEquals(2, App.getUser().dbVersion);
    }

    @Test
    public void anExerciseWithBothCountAndDurationKeepsEveryPresetUnsaved() throws Exception {
        TestApp.awaitSeeded();
        List<ExerciseEntity> stored = exercises();
        ExerciseEntity e = stored.get(0);
        // The fifth constructor argument gives exercise 1 a men's count of 5 while it keeps its
        // durations, so it has both a count and a duration.
        stored.set(0, new ExerciseEntity(e.getId(), e.getTitle(), e.getDescription(), e.getTypeId(), 5, e.getCountWomen(),
                e.getDurationMen(), e.getDurationWomen(), e.getCaloriesMen(), e.getCaloriesWomen(), e.getAnimationName(),
                e.getVideoId(), e.isRelax(), e.isDisabled(), e.getDifficulty()));
        restartWith(stored);
        // Polls up to 300 rounds of 100 ms, about 30 s, for the loader's first log under the
        // ERRORFILES tag.
        for (int i = 0; i < 300 && ShadowLog.getLogsForTag("ERRORFILES").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The message names the exercise id and the preset it sat in.
        assertTrue(ShadowLog.getLogsForTag("ERRORFILES").get(0).msg.contains("Exercise ID: 1;Preset name: day_easy_press_m\n"));
        ShadowLooper.idleMainLooper();
        // No preset is stored at all, not only the one holding exercise 1.
        assertEquals(0, App.getDatabase().presetExercisesDao().getAll().blockingFirst().size());
    }

    private static Exercise exercise(int presetId, int exerciseId) {
        // The exercise id is compared with getTypeId of each preset item.
        for (Exercise ex : App.getDatabase().presetExercisesDao().getById(presetId).blockingFirst().getExercises()) {
            if (ex.getTypeId() == exerciseId) return ex;
        }
        throw new AssertionError("exercise " + exerciseId + " not in preset " + presetId);
    }

    private static List<ExerciseEntity> exercises() {
        return App.getDatabase().exerciseDao().getAll().blockingFirst();
    }

    /** Stores these exercises and no presets, then starts the loader as App does. */
    private static void restartWith(List<ExerciseEntity> stored) {
        // The exercise table is replaced by the given list and the presets are cleared, so the
        // loader has to rebuild them.
        App.getDatabase().exerciseDao().deleteAll();
        App.getDatabase().exerciseDao().insert(stored.toArray(new ExerciseEntity[0])).blockingAwait();
        App.getDatabase().presetExercisesDao().deleteAll();
        new WorkoutDataLoader().start();
    }
}
