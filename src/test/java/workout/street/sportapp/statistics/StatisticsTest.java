/*
 * Fills the user record, training history and weight table as finished workouts would, opens
 * MainActivity through OPEN_FRAGMENT 47, and checks the rows its list builds: report totals,
 * calendar event days, history times, the weight chart and the BMI text, then the achievements
 * list and its share intent. Data reaches the list from background database work, so the helpers
 * alternate short real sleeps with idling the main looper until the expected row count appears.
 * They then lay out a tall list so every row is bound and can be read through its view holder. A
 * second test checks how many history rows a user sees without and with pro time.
 */
package workout.street.sportapp.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.street.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.adapter.StatisticsAdapter;
import workout.street.sportapp.database.entity.WorkoutLog;
import workout.street.sportapp.model.TrainingHistoryItem;
import workout.street.sportapp.model.User;
import workout.street.sportapp.storage.TrainingHistoryStorage;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Used to place workouts and weights whole days back from now.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** What WorkoutActivity.finishWorkout stores for a finished workout. */
    static void finishWorkout(long time, int sec, float kcal) {
        User user = App.getUser();
        // All three totals are kept under the "easy" key, matching TYPE_EASY on the history item.
        user.increaseKcal(kcal, "easy");
        user.increaseTimeSec(sec, "easy");
        user.incrementTrainingCount("easy");
        TrainingHistoryStorage.saveTrainingHistoryItem(new TrainingHistoryItem(time, TrainingHistoryItem.TYPE_EASY, "Easy", sec, kcal));
    }

    /** MainActivity as OPEN_FRAGMENT opens it. */
    static MainActivity openMain(int openFragment) throws Exception {
        // Waits for the seeded database before the activity reads anything from it.
        TestApp.awaitSeeded();
        App.getUser().setTutorialFinish(true);
        App.saveUser();
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getContext(), MainActivity.class).putExtra("OPEN_FRAGMENT", openFragment)).setup().get();
    }

    /** Waits for the list to hold at least count rows, then lays every row out. */
    static RecyclerView awaitRows(Activity activity, int count) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        RecyclerView rv = activity.findViewById(R.id.flContainer).findViewById(R.id.rvItems);
        // Up to 200 rounds of 20 ms, about 4 s: the sleep gives database threads time, and idling
        // delivers their results to the main thread. Running out of rounds does not fail here; the
        // callers' assertions do.
        for (int i = 0; i < 200 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // A 1080 by 30000 layout is tall enough for every row to be attached and bound, which
        // holders relies on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    static <T> List<T> holders(RecyclerView rv, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only attached children are examined, so the list must be laid out first.
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (type.isInstance(holder)) found.add(type.cast(holder));
        }
        return found;
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void reportCalendarHistoryChartBmiAndAchievementsAfterTwoWorkouts() throws Exception {
        long now = System.currentTimeMillis();
        App.getUser().height = 175;
        App.getUser().weightKg = 70;
        // 600 s and 300 s make 15.0 minutes, and 40.5 and 20 kcal make 60.5, over two trainings.
        finishWorkout(now - 3 * DAY, 600, 40.5f);
        finishWorkout(now - DAY, 300, 20f);
        // the weight log: two weights draw no chart, the third one does
        App.getDatabase().weightDao().insert(new WorkoutLog(72, now - 3 * DAY)).blockingAwait();
        App.getDatabase().weightDao().insert(new WorkoutLog(71, now - 2 * DAY)).blockingAwait();
        // Two workouts and two weights give six rows; the third weight added below brings the
        // chart row, making seven.
        MainActivity activity = openMain(47);
        awaitRows(activity, 6);
        // Ten more rounds give a late chart the chance to appear, so its absence below is real.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNull(activity.findViewById(R.id.chart));
        App.getDatabase().weightDao().insert(new WorkoutLog(70, now - DAY)).blockingAwait();
        RecyclerView rv = awaitRows(activity, 7);
        assertEquals(7, rv.getAdapter().getItemCount());

        RecyclerView.ViewHolder report = holders(rv, StatisticsAdapter.ReportItemViewHolder.class).get(0);
        assertEquals("2", text(report, R.id.tvTrainings));
        assertEquals("60.5", text(report, R.id.tvKcal));
        assertEquals("15.0", text(report, R.id.tvMinutes));

        View calendarView = activity.findViewById(R.id.calendarView);
        // The calendar keeps its events in a private calendarProperties field, so it is read by
        // reflection.
        List<EventDay> events = ((CalendarProperties) ReflectionHelpers.getField(calendarView, "calendarProperties")).getEventDays();
        List<Integer> days = new ArrayList<>();
        for (EventDay event : events) days.add(event.getCalendar().get(Calendar.DAY_OF_YEAR));
        assertTrue(days.contains(dayOfYear(now - 3 * DAY)) && days.contains(dayOfYear(now - DAY)));
        // One event per workout day, compared by day of year.
        assertEquals(2, events.size());

        List<String> ago = new ArrayList<>();
        for (RecyclerView.ViewHolder h : holders(rv, StatisticsAdapter.HistoryItemViewHolder.class)) {
            ago.add(text(h, R.id.tvTime));
        }
        assertTrue(ago.toString(), ago.contains("3 days ago") && ago.contains("1 day ago") && ago.size() == 2);

        LineChart chart = activity.findViewById(R.id.chart);
        // The chart lists the weights oldest first.
        assertEquals(List.of(72f, 71f, 70f), weights(chart));
        // the month chosen, a weight from ten days ago comes in: the chart, bound again, keeps the month
        activity.findViewById(R.id.tvMonth).performClick();
        App.getDatabase().weightDao().insert(new WorkoutLog(73, now - 10 * DAY)).blockingAwait();
        for (int i = 0; i < 100 && !weights(activity.findViewById(R.id.chart)).contains(73f); i++) {
            Thread.sleep(20);
            awaitRows(activity, 7);
        }
        assertTrue(weights(activity.findViewById(R.id.chart)).contains(73f));

        // BMI is 70 / (1.75 × 1.75), about 22.86, shown with one decimal as 22.9.
        assertEquals("Normal weight. BMI index: 22.9", ((TextView) activity.findViewById(R.id.tvBMIIndex)).getText().toString());

        // the drawer's "achievements"
        activity.onAchievementsSelected();
        rv = awaitRows(activity, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = rv.getChildViewHolder(rv.getChildAt(0));
        assertEquals(activity.getString(R.string.achievement_title_1), text(first, R.id.tvTitle));

        // the user shares the achievement
        Intent share = share(activity, first.itemView.findViewById(R.id.ivShare));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is offered through a content URI with this authority, and the file it names
        // lies in the app's external pictures folder with some bytes in it.
        assertEquals("content://workout.street.abs.provider", image.getScheme() + "://" + image.getAuthority());
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment()).length() > 0);
    }

    /** With an app that takes shared images, clicks the view and returns the intent its chooser offers. */
    public static Intent share(Activity activity, View view) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName target = new ComponentName("some.messenger", "some.messenger.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(target, filter);
        view.performClick();
        // Started intents other than a chooser are read and dropped; the first chooser's
        // EXTRA_INTENT is the share, and if none comes within about 4 s the test fails.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) return next.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        throw new AssertionError("nothing shared");
    }

    static List<String> historyTimes(RecyclerView rv) {
        List<String> ago = new ArrayList<>();
        for (RecyclerView.ViewHolder h : holders(rv, StatisticsAdapter.HistoryItemViewHolder.class)) {
            ago.add(text(h, R.id.tvTime));
        }
        return ago;
    }

    @Test
    public void unpaidHistoryListsTheLastFiveWorkoutsNewestFirstAndPaidListsAll() throws Exception {
        long now = System.currentTimeMillis();
        // Seven workouts, one a day, from seven days back up to yesterday.
        for (int day = 7; day >= 1; day--) {
            finishWorkout(now - day * DAY, 60, 5f);
        }
        assertEquals(List.of("1 day ago", "2 days ago", "3 days ago", "4 days ago", "5 days ago"),
                historyTimes(awaitRows(openMain(47), 9)));
        // openMain saves the user, so this pro time is stored before the activity reads it.
        App.getUser().expirePro = now + DAY; // pro time, as the referral bonus gives
        // Now all seven show, eleven rows in all; index 5 is the sixth newest, six days ago.
        List<String> all = historyTimes(awaitRows(openMain(47), 11));
        assertEquals(7, all.size());
        assertEquals("6 days ago", all.get(5));
    }

    static List<Float> weights(LineChart chart) {
        List<Float> weights = new ArrayList<>();
        // The Y values of the first data set, in entry order.
        for (Entry e : chart.getData().getDataSetByIndex(0).getValues()) weights.add(e.getY());
        return weights;
    }

    static int dayOfYear(long time) {
        // Uses the default time zone and ignores the year.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.DAY_OF_YEAR);
    }
}
