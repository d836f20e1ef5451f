/*
 * Robolectric tests of the monthly challenge. From the main menu's challenge row, a paid programme
 * opens PromoActivity and the free basic one opens MonthComboActivity. days() turns one week's day
 * icons into a letter string, and startedPreset() reads the preset id that the start button
 * launches. The shared state is the stored basic-challenge day: tests set it on App's user and
 * then check what a freshly loaded User holds after the screen opens. TestApp.awaitSeeded runs
 * first so the seeded data exists before any activity is built.
 */
package workout.street.sportapp.challenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.MonthComboActivity;
import workout.street.sportapp.activity.PromoActivity;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.model.User;
import workout.street.sportapp.training.WorkoutDataLoader;
import workout.street.sportapp.workout.WorkoutScreens;

public class ChallengeTest extends WorkoutScreens {

    /** Days of week `week` (0-3) as shown: C current, D done, - to come, R rest reached, r rest ahead. */
    static String days(MonthComboActivity month, int week) {
        // row() is inherited from WorkoutScreens, and week picks the row of the month list, so
        // week 0 is the first row.
        View row = row(month.findViewById(R.id.rvItems), week);
        StringBuilder days = new StringBuilder();
        // The seven ids are in display order, so character i of the result describes day i+1 of
        // that week.
        for (int id : new int[] {R.id.ivDay1, R.id.ivDay2, R.id.ivDay3, R.id.ivDay4, R.id.ivDay5, R.id.ivDay6, R.id.ivDay7}) {
            // The shadow records which drawable resource built the background, so the state is
            // compared by resource id rather than by pixels.
            int res = shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
            // A background outside the five known drawables yields '?', so an unexpected state
            // shows up in the failure message instead of matching by accident.
            days.append(res == R.drawable.circle_current ? 'C' : res == R.drawable.circle_done ? 'D' : res == R.drawable.circle ? '-'
                    : res == R.drawable.ic_weekend ? 'R' : res == R.drawable.ic_weekend_disable ? 'r' : '?');
        }
        return days.toString();
    }

    /** The preset the month's start button opens. */
    static int startedPreset(MonthComboActivity month) {
        month.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity removes the launch it returns, so this reads the launch from this
        // click only; a launch without the extra gives 0.
        return shadowOf(month).getNextStartedActivity().getIntExtra("EXERCISE_ID", 0);
    }

    @Test
    public void basicChallengeRunsDayOneThenDayTwoIsCurrent() throws Exception {
        TestApp.awaitSeeded();
        App.getUser().setTutorialFinish(true);
        // Set before MainActivity is built, so the list that activity creates reflects this group.
        App.getUser().mID = 3; // server group 3 sells the buttocks, push-ups and weight-loss programmes one by one
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.rvItems), 0).performClick(); // challenge
        idle(100);
        RecyclerView list = main.findViewById(R.id.rvItems);
        // The clicks below rely on these positions: the buttocks programme at index 1 and the
        // basic challenge at index 3.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.basic_challenge), ((TextView) row(list, 3).findViewById(R.id.tvTitle)).getText().toString());

        row(list, 1).performClick(); // buttocks
        Intent promo = shadowOf(main).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals(Arrays.asList("3_purchase_buttocks"), promo.getStringArrayListExtra("PRODUCTS"));

        row(list, 3).performClick(); // basic, free
        Intent monthIntent = shadowOf(main).getNextStartedActivity();
        // monthIntent is reused for every later rebuild, so each new screen reads the current
        // stored day.
        MonthComboActivity month = Robolectric.buildActivity(MonthComboActivity.class, monthIntent).setup().get();
        // Fresh state: the first day is current and the fourth is a rest day still ahead.
        assertEquals("C--r---", days(month, 0));
        month.findViewById(R.id.btnStart).performClick();
        Intent workoutIntent = startPlan(shadowOf(month).getNextStartedActivity());
        assertEquals("day_1_training_programm_basic", ((WorkoutSession) workoutIntent.getParcelableExtra("PRESET_EXERCISES")).getName());
        walk(Robolectric.buildActivity(WorkoutActivity.class, workoutIntent).setup().get());

        // A newly loaded User shows that finishing the workout stored day index 1, not just
        // changed it in memory.
        User stored = new User();
        stored.load();
        assertEquals(1, stored.getCurrentDayChallengeByType("CHALLENGE_BASIC"));
        month = Robolectric.buildActivity(MonthComboActivity.class, monthIntent).setup().get();
        assertEquals("DC-r---", days(month, 0));
        // After day one is done, start opens the day-two preset; keyToId maps a preset key to the
        // id carried in EXERCISE_ID.
        assertEquals(WorkoutDataLoader.keyToId("day_2_training_programm_basic"), startedPreset(month));

        // the seventh day completes the first week
        App.getUser().setCurrentDayChallengeByType("CHALLENGE_BASIC", 6);
        // Stored day 6 is zero-based, so this is the seventh day; walking its workout sets
        // achWeek1 to 1.
        month = Robolectric.buildActivity(MonthComboActivity.class, monthIntent).setup().get();
        month.findViewById(R.id.btnStart).performClick();
        walk(Robolectric.buildActivity(WorkoutActivity.class, startPlan(shadowOf(month).getNextStartedActivity())).setup().get());
        assertEquals(1, App.getUser().achWeek1);
    }

    @Test
    public void restDaysAreSkippedAndAFinishedMonthStartsOver() throws Exception {
        TestApp.awaitSeeded();
        // Built directly, so no main menu is needed; TYPE selects which stored day counter the
        // screen reads and advances.
        Intent monthIntent = new Intent(App.getContext(), MonthComboActivity.class).putExtra("NAME", "Basic").putExtra("TYPE", "CHALLENGE_BASIC");
        // stored day (0-based), stored after opening, week shown, its days, day opened by start
        Object[][] cases = {
                {3, 4, 0, "DDDRC--", 5}, {10, 11, 1, "DDDRC--", 12}, {17, 18, 2, "DDDRC--", 19}, {24, 25, 3, "DDDRC--", 26},
                {7, 7, 1, "C--r---", 8}, {6, 6, 0, "DDDRDDC", 7}, {28, 0, 0, "C--r---", 1}};
        // For example, {3, 4, 0, "DDDRC--", 5}: day 3 is week one's rest day, so opening moves it
        // to 4, the week shows three done days, the rest reached and the fifth current, and start
        // opens day_5. {28, 0, ...} runs past the month and wraps to 0, so start opens day_1. {7,
        // 7, ...} is the first day of week two and stays unchanged.
        for (Object[] c : cases) {
            App.getUser().setCurrentDayChallengeByType("CHALLENGE_BASIC", (int) c[0]);
            // The check below reads storage, so the day set here is saved before the screen opens.
            App.saveUser();
            MonthComboActivity month = Robolectric.buildActivity(MonthComboActivity.class, monthIntent).setup().get();
            User stored = new User();
            stored.load();
            assertEquals(c[1], stored.getCurrentDayChallengeByType("CHALLENGE_BASIC"));
            // The message joins the week and the expected string, which identifies the failing
            // case.
            assertEquals(c[2] + " " + c[3], c[3], days(month, (int) c[2]));
            assertEquals(WorkoutDataLoader.keyToId("day_" + c[4] + "_training_programm_basic"), startedPreset(month));
        }
        // the week's prize shows once its last day is reached
        ImageView prize = row(Robolectric.buildActivity(MonthComboActivity.class, monthIntent).setup().get().findViewById(R.id.rvItems), 0)
                .findViewById(R.id.ivPrize);
        // The last case left the stored day at 0, so week one's prize still shows its disabled
        // icon.
        assertEquals(R.drawable.ic_week1_dis, shadowOf(prize.getDrawable()).getCreatedFromResId());
        // Day 7 is the first day of week two, which means week one's last day has been reached,
        // and the prize switches to its enabled icon.
        App.getUser().setCurrentDayChallengeByType("CHALLENGE_BASIC", 7);
        prize = row(Robolectric.buildActivity(MonthComboActivity.class, monthIntent).setup().get().findViewById(R.id.rvItems), 0)
                .findViewById(R.id.ivPrize);
        assertEquals(R.drawable.ic_week1, shadowOf(prize.getDrawable()).getCreatedFromResId());
    }
}
