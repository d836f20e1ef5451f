/*
 * Shared setup and steppers for the workout screen tests, all driving the main looper's emulated
 * clock. idle runs whatever falls due within a span of time, and next jumps straight to the next
 * scheduled task. row, startPlan and walk build on these to reach list rows, to turn a plan intent
 * into a workout intent and to run a workout to its end.
 */
package workout.street.sportapp.workout;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;




import org.robolectric.util.ReflectionHelpers;

import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.activity.WorkoutPlanActivity;
import workout.street.sportapp.fragment.ExerciseFragment;
import workout.street.sportapp.fragment.FinishedWorkoutFragment;
import workout.street.sportapp.fragment.RelaxFragment;

/**
 * Base of the workout screen tests. The device: a speech engine that reports ready, animations off (the
 * developer setting, so idling does not run the clock to their end), and the app's own classes reading
 * the emulated clock (System.currentTimeMillis), which the tests move on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "workout.street.sportapp")
public abstract class WorkoutScreens {

    @Before
    public void animationsOff() {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
    }

    /** ButterKnife lets the next click through once the main looper ran: leave nothing pending. */
    @After
    public void settle() {
        idle(100);
    }

    public static void idle(long millis) {
        // idleFor moves the emulated clock on by the span and runs every task that falls due, so
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Moves the clock on to the next thing the app has scheduled, and runs it. */
    public static void next() {
        // idle(0) first drains what is already due, so runToNextTask then moves to the first task
        // still in the future and runs it.
        idle(0);
        shadowOf(Looper.getMainLooper()).runToNextTask();
    }

    public static View row(RecyclerView rv, int position) {
        // Scrolling brings the position into layout and the 100 ms idle lets the list bind it;
        // findViewHolderForAdapterPosition finds only bound rows, and a missing one here ends in a
        // NullPointerException.
        rv.scrollToPosition(position);
        idle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the plan screen, waits for the plan, taps start; returns the WorkoutActivity intent. */
    public static Intent startPlan(Intent planIntent) throws InterruptedException {
        WorkoutPlanActivity plan = Robolectric.buildActivity(WorkoutPlanActivity.class, planIntent).setup().get();
        RecyclerView list = plan.findViewById(R.id.rvItems);
        // The real 50 ms sleeps let work on other threads progress while the idles deliver its
        // results; after 100 rounds, start is tapped anyway.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            idle(100);
            Thread.sleep(50);
        }
        plan.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity returns and removes the intent the tap started, or returns null
        // if nothing was started.
        return shadowOf(plan).getNextStartedActivity();
    }

    /** Runs the workout: taps OK on repetition exercises, lets timers run out; returns the titles shown. */
    public static List<String> walk(WorkoutActivity workout) {
        List<String> shown = new ArrayList<>();
        Fragment first = workout.getSupportFragmentManager().findFragmentById(R.id.flFrame);
        // The first screen already exists, so its title is read directly; the callbacks registered
        // next see only views created later.
        shown.add(((TextView) first.getView().findViewById(R.id.tvTitle)).getText().toString());
        workout.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                // Rest screens keep their title in a different view, and the finished screen is
                // left out of the list.
                int id = f instanceof RelaxFragment ? R.id.tvTitleRelax : R.id.tvTitle;
                if (!(f instanceof FinishedWorkoutFragment)) shown.add(((TextView) v.findViewById(id)).getText().toString());
            }
        }, false);
        // The 1000-step cap stops a workout that never finishes from looping forever; the caller's
        // assertions then catch it.
        for (int i = 0; i < 1000; i++) {
            Fragment f = workout.getSupportFragmentManager().findFragmentById(R.id.flFrame);
            if (f instanceof FinishedWorkoutFragment) break;
            // A visible OK button marks a repetition exercise; timed ones are left to their
            // countdown, which next moves along.
            if (f instanceof ExerciseFragment && f.getView().findViewById(R.id.ivOk).getVisibility() == View.VISIBLE) {
                f.getView().findViewById(R.id.ivOk).performClick();
            }
            next();
        }
        return shown;
    }
}
