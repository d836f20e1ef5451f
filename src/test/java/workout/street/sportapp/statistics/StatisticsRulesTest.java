/*
 * Checks two rules directly, with Robolectric supplying only a Context: how TimeAgoFormatter words
 * the time since a moment, and which achievements AchievementListProvider builds from a training
 * count and the user's stored week and challenge counters.
 */
package workout.street.sportapp.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.AchievementsAdapter;
import workout.street.sportapp.provider.AchievementListProvider;
import workout.street.sportapp.util.TimeAgoFormatter;

@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest {

    private static String ago(long seconds) {
        // seconds counts back from now, so a negative value gives a time in the future.
        return TimeAgoFormatter.formatTimeAgo(System.currentTimeMillis() - seconds * 1000, App.getContext());
    }

    @Test
    public void timeAgoRanges() {
        assertEquals("A few moments ago", ago(59));
        // A time an hour ahead still reads as a few moments ago.
        assertEquals("A few moments ago", ago(-3600));
        // Counts are rounded down: 119 s is 1 minute, and 5400 s, an hour and a half, is 1 hour.
        assertEquals("1 minute ago", ago(119));
        assertEquals("59 minutes ago", ago(3599));
        assertEquals("1 hour ago", ago(5400));
        assertEquals("23 hours ago", ago(24 * 3600 - 1));
        // Exactly 24 hours switches to days; from exactly 7 days on, words give way to a
        // month.day.year hour:minute date in the default time zone.
        assertEquals("1 day ago", ago(24 * 3600));
        assertEquals("6 days ago", ago(7 * 24 * 3600 - 1));
        long weekAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L;
        assertEquals(new SimpleDateFormat("MM.dd.yyyy HH:mm").format(weekAgo), TimeAgoFormatter.formatTimeAgo(weekAgo, App.getContext()));
    }

    private static List<String> titles(int trainings) {
        List<String> titles = new ArrayList<>();
        for (AchievementsAdapter.Achievement a : new AchievementListProvider(App.getContext()).buildAchievements(trainings)) {
            // A counter above 0 appends " xN" to the title.
            titles.add(a.title + (a.counter > 0 ? " x" + a.counter : ""));
        }
        return titles;
    }

    @Test
    public void achievementsReachedByCountWeeksAndChallenge() {
        Context c = App.getContext();
        String one = c.getString(com.street.workout.R.string.achievement_title_1);
        String five = c.getString(com.street.workout.R.string.achievement_title_5);
        String ten = c.getString(com.street.workout.R.string.achievement_title_10);
        String twenty = c.getString(com.street.workout.R.string.achievement_title_20);
        // Count titles are earned at 1, 5, 10 and 20 trainings and listed highest first, so 4
        // trainings show only the first and 20 show all four.
        assertEquals(List.of(), titles(0));
        assertEquals(List.of(one), titles(1));
        assertEquals(List.of(one), titles(4));
        assertEquals(List.of(five, one), titles(5));
        assertEquals(List.of(twenty, ten, five, one), titles(20));

        App.getUser().achChallenge = 2;
        App.getUser().achWeek1 = 1;
        App.getUser().achWeek3 = 3;
        // Counter achievements come before the count ones, challenge first, then week3, then
        // week1; 19 trainings stop short of twenty.
        assertEquals(List.of(c.getString(com.street.workout.R.string.achievement_title_challenge) + " x2",
                c.getString(com.street.workout.R.string.achievement_title_week3) + " x3",
                c.getString(com.street.workout.R.string.achievement_title_week1) + " x1", ten, five, one), titles(19));
    }
}
