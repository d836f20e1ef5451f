/*
 * Starts the app with no server answering and checks that seeding still fills the exercise table
 * and the 180 presets.
 */
package workout.street.sportapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSeedsTheDatabasesAndSurvivesNoServer() throws Exception {
        TestApp.awaitSeeded();
        // 28 exercises in res/raw/exercise_list, 2 of them disabled
        assertEquals(26, App.getDatabase().exerciseDao().getAll().blockingFirst().size());
        assertEquals(180, App.getDatabase().presetExercisesDao().getAll().blockingFirst().size());
    }
}
