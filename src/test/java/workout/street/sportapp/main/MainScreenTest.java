/*
 * Robolectric tests of launch routing and MainActivity's menus. startMain saves a user who
 * finished the tutorial, with showBonusCount 0, then builds MainActivity with an OPEN_FRAGMENT
 * extra. shown() idles and then returns the fragment in flContainer. click() and titleOf() scroll
 * and idle before reaching a row so its holder exists. nextStarted() returns the class name of the
 * next application-level launch, or null, which lets tests assert that nothing started.
 */
package workout.street.sportapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import workout.street.sportapp.App;
import workout.street.sportapp.StartApp;
import workout.street.sportapp.activity.ExerciseListActivity;
import workout.street.sportapp.activity.GalleryActivity;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.PromoActivity;
import workout.street.sportapp.activity.TrialPromoBlackActivity;
import workout.street.sportapp.activity.TutorialActivity;
import workout.street.sportapp.dialog.RateusDialog;
import workout.street.sportapp.fragment.AchievementsFragment;
import workout.street.sportapp.fragment.BonusFragment;
import workout.street.sportapp.fragment.ChallengeFragment;
import workout.street.sportapp.fragment.ChooseLanguageFragment;
import workout.street.sportapp.fragment.ChooseLevelFragment;
import workout.street.sportapp.fragment.ChooseTypeFragment;
import workout.street.sportapp.fragment.ReminderFragment;
import workout.street.sportapp.fragment.SettingsFragment;
import workout.street.sportapp.fragment.StatisticsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity startMain(int openFragment) {
        App.getUser().setTutorialFinish(true);
        // Zero keeps the bonus entry in the menus, and the counts asserted below rely on it.
        App.getUser().showBonusCount = 0;
        App.saveUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("OPEN_FRAGMENT", openFragment);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling commits the fragment transaction that OPEN_FRAGMENT triggers before the test
        // reads the container.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static void click(RecyclerView list, int position) {
        // Rows off screen have no bound holder, so the list scrolls and idles first; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling after the click lets the fragment swap or activity launch finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String titleOf(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherSendsAFreshUserToTheTutorialThenShowsMainMenuAndDrawer() throws Exception {
        // a fresh user is sent to the tutorial, where an unpaid user in trial mode 0 is shown the trial offer
        assertTrue(StartApp.follow(StartApp.launchIntent()) instanceof TrialPromoBlackActivity);
        // With the tutorial unfinished, MainActivity finishes at once and starts TutorialActivity.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertEquals(TutorialActivity.class.getName(), nextStarted());

        App.getUser().setTutorialFinish(true);
        App.getUser().showBonusCount = 0;
        App.saveUser();
        // Once a finished tutorial is saved, the launch reaches MainActivity, which shows
        // ChooseTypeFragment.
        Activity screen = StartApp.follow(StartApp.launchIntent());
        assertTrue(screen instanceof MainActivity);
        assertTrue(shown((MainActivity) screen) instanceof ChooseTypeFragment);
        // main menu: challenge, bonus (sure while it was never shown), arms, press, back, chest, run, legs, my workouts
        RecyclerView menu = screen.findViewById(R.id.flContainer).findViewById(R.id.rvItems);
        // Nine rows: challenge at 0, bonus at 1, arms at 2 and my workouts at 8.
        assertEquals(9, menu.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.combo_training_title), titleOf(menu, 0));
        assertEquals(screen.getString(R.string.arms), titleOf(menu, 2));
        assertEquals(screen.getString(R.string.my_training_title), titleOf(menu, 8));
        // drawer of an unpaid user: all 12 entries
        RecyclerView drawer = screen.findViewById(R.id.llDrawer).findViewById(R.id.rvItems);
        int[] titles = {R.string.menu_main, R.string.bonus, R.string.menu_report, R.string.menu_achievements, R.string.all_exercise,
                R.string.menu_gallery, R.string.menu_reminder, R.string.menu_choose_lang, R.string.menu_settings, R.string.menu_rate,
                R.string.get_pro, R.string.remove_ad};
        // All 12 drawer titles are checked in order, which also fixes the positions the next test
        // clicks.
        assertEquals(titles.length, drawer.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(screen.getString(titles[i]), titleOf(drawer, i));
        }
    }

    @Test
    public void sectionsOpenTheirLevelListAndOpenFragmentRoutes() {
        MainActivity main = startMain(0);
        RecyclerView menu = main.findViewById(R.id.flContainer).findViewById(R.id.rvItems);
        // Row 2 is arms; it opens ChooseLevelFragment, and the activity's title shows the arms
        // name.
        click(menu, 2);
        assertTrue(shown(main) instanceof ChooseLevelFragment);
        assertEquals(main.getString(R.string.arms), ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        String[] sections = {"press", "back", "legs", "chest"};
        int[] titles = {R.string.press, R.string.back, R.string.legs, R.string.chest};
        for (int i = 0; i < sections.length; i++) {
            // openSection takes a section key. Each key opens a ChooseLevelFragment, and its title
            // is read from the fragment's own view.
            main.openSection(sections[i]);
            assertTrue(shown(main) instanceof ChooseLevelFragment);
            assertEquals(main.getString(titles[i]), ((TextView) shown(main).getView().findViewById(R.id.tvTitle)).getText().toString());
        }
        main.openSection("challenge");
        assertTrue(shown(main) instanceof ChallengeFragment);
        // Back from the challenge returns to the last level list.
        main.onBackPressed();
        assertTrue(shown(main) instanceof ChooseLevelFragment);

        // as FinishedWorkoutFragment (47) and ResultInfoAdapter (48) send it
        assertTrue(shown(startMain(47)) instanceof StatisticsFragment);
        assertTrue(shown(startMain(48)) instanceof AchievementsFragment);
    }

    @Test
    public void drawerEntriesReachTheirTargets() {
        MainActivity main = startMain(0);
        RecyclerView drawer = main.findViewById(R.id.llDrawer).findViewById(R.id.rvItems);
        // The arrays run in parallel by drawer position. Each entry expects either a fragment
        // class in the container or a started activity's name, and null means none. Entries 4 and
        // 5 start activities and leave the container unchecked.
        Class<?>[] fragments = {ChooseTypeFragment.class, BonusFragment.class, StatisticsFragment.class, AchievementsFragment.class,
                null, null, ReminderFragment.class, ChooseLanguageFragment.class, SettingsFragment.class};
        String[] activities = {null, null, null, null, ExerciseListActivity.class.getName(), GalleryActivity.class.getName(), null, null, null};
        for (int i = 0; i < fragments.length; i++) {
            click(drawer, i);
            // Asserting null for the fragment entries also shows they start no activity.
            assertEquals("entry " + i, activities[i], nextStarted());
            if (fragments[i] != null) assertEquals("entry " + i, fragments[i], shown(main).getClass());
        }
        click(drawer, 9);
        // Entry 9 shows the rating dialog instead of changing the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateusDialog && ShadowDialog.getLatestDialog().isShowing());
        // get pro and remove ads
        click(drawer, 10);
        assertEquals(PromoActivity.class.getName(), nextStarted());
        click(drawer, 11);
        assertEquals(PromoActivity.class.getName(), nextStarted());

        // a user with pro time is offered neither the bonus, get pro nor remove ads
        App.getUser().expirePro = System.currentTimeMillis() + 60 * 60 * 1000L;
        assertEquals(9, startMain(0).findViewById(R.id.llDrawer).<RecyclerView>findViewById(R.id.rvItems).getAdapter().getItemCount());
        assertNull(nextStarted());
    }
}
