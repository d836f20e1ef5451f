/*
 * Drives first-run onboarding under Robolectric. A launcher start goes through RootActivity and
 * MainActivity to TutorialActivity, whose three pages are filled by typing and clicking; the
 * results are then checked in the stored User, the reminder table and the main screen. Each helper
 * performs one UI action and then drains the main looper, so posted work has run before the next
 * assertion. next() pops started-activity intents from the one application shadow in start order,
 * so every intent the app starts must be consumed in sequence, even ones a test does not check.
 * await polls for results that arrive from work off the main thread.
 */
package workout.street.sportapp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.Supplier;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.street.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.RootActivity;
import workout.street.sportapp.activity.TrialPromoBlackActivity;
import workout.street.sportapp.activity.TutorialActivity;
import workout.street.sportapp.model.User;

/** First run: the tutorial's three pages, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Running every task queued on the main looper after the click lets listeners that post
     * follow-up work finish before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * setText fires the field's text watchers; idling afterwards lets any updates they post reach
     * the user object before a test reads it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the oldest started intent not yet read, or null when the queue is empty; await
     * treats that null as "not yet".
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until background work has given a result (at most 20 s). */
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        // The result is checked once before any sleep, so a value already present costs no wait.
        // Each round sleeps 50 ms and then idles the looper, so 400 rounds give the 20 s bound; if
        // nothing arrives, null is returned and the caller's use of it fails the test.
        T value = result.get();
        for (int i = 0; i < 400 && value == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            value = result.get();
        }
        return value;
    }

    @Test
    public void newUserFillsTheTutorialAndLandsOnTheMainScreen() throws Exception {
        // started from the launcher, a new user goes RootActivity -> MainActivity -> TutorialActivity
        Context app = RuntimeEnvironment.getApplication();
        // Building RootActivity from the package manager's launch intent gives it the same intent
        // a launcher would, and RootActivity's start of MainActivity is what next() yields on the
        // following line.
        Robolectric.buildActivity(RootActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // For a user who has not finished the tutorial, MainActivity finishes at once, and the
        // intent it starts is the one read next.
        assertTrue(Robolectric.buildActivity(MainActivity.class, next()).setup().get().isFinishing());
        Intent start = next();
        assertEquals(TutorialActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class, start).setup();
        // The trial offer is started after setup, so the looper is idled before that intent is
        // read.
        ShadowLooper.idleMainLooper();
        // an unpaid user in trial mode 0 sees the trial offer over the first page
        assertEquals(TrialPromoBlackActivity.class.getName(), next().getComponent().getClassName());
        // turned on its side: the system builds the pages again, and they answer the new tutorial
        TutorialActivity tutorial = controller.recreate().get();
        // The recreated instance starts the offer again from posted work, which this idle runs.
        ShadowLooper.idleMainLooper();
        // Discarding this duplicate keeps the queue aligned, so the sign-in intent is the next one
        // read after the login click.
        next(); // its offer, opened again
        // The local variable shares its name with next(); calls to next() below still reach the
        // static method, because Java keeps method and variable names apart.
        TextView next = tutorial.findViewById(R.id.tvNext);

        type(tutorial, R.id.etName, "Ann");
        type(tutorial, R.id.etYear, "1990");
        // Selecting this view is what later stores gender 2.
        click(tutorial.findViewById(R.id.llFemale));
        // Google sign-in, as its library comes: with no Play services its screen answers failure
        click(tutorial.findViewById(R.id.flLogin));
        Intent signIn = next();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        // Hands the hub's result code and intent back to the tutorial as an activity result. The
        // tutorial logs the outcome under the tag "Tutor", and the first entry for that tag is
        // compared exactly.
        shadowOf(tutorial).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        assertEquals("signInResult:failed code=12500", ShadowLog.getLogsForTag("Tutor").get(0).msg);
        // Leaves the first page; the next click leaves the second page, after which the button
        // shows the start string.
        click(next);

        type(tutorial, R.id.etWeight, "60");
        type(tutorial, R.id.etHeight, "165");
        click(tutorial.findViewById(R.id.llCheck2)); // the goal
        click(next);
        assertEquals(tutorial.getString(R.string.start), next.getText().toString());

        // two promises, shared to an app on the phone that takes images
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "Share";
        // The package manager then resolves one handler for image sends, so the share button has a
        // target to offer.
        shadowOf(tutorial.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), sharer);
        ViewGroup circles = tutorial.findViewById(R.id.flCirclesRoot);
        // The first and third circles are picked, which is why the shared text lists exactly two
        // promises.
        click(circles.getChildAt(0));
        click(circles.getChildAt(2));
        click(tutorial.findViewById(R.id.buttonShare));
        // The share is started only after work off the main thread, so next() is polled. The
        // intent it returns wraps the real send intent in EXTRA_INTENT, and that is where the text
        // is read.
        Intent share = await(OnboardingTest::next);
        assertEquals("I promise:\n- Lose weight;\n- Get stronger;\n https://play.google.com/store/apps/details?id=com.street.workout",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Clearing earlier toasts makes the later await wait for a toast shown after the final
        // Next.
        ShadowToast.reset();
        click(next);
        assertTrue(tutorial.isFinishing());
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A fresh User is loaded from storage instead of App's in-memory instance, so these checks
        // prove the values were saved.
        User user = new User();
        user.load();
        assertEquals("Ann", user.userName);
        assertEquals(1990, user.yearOfBirth);
        assertEquals(2, user.gender);
        assertEquals(60f, user.weightKg, 0f);
        assertEquals(165, user.height);
        assertTrue(user.isTutorialFinish());
        assertEquals(2, App.getDaoSession().getReminderModelDao().loadAll().size());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertFalse(mainActivity.isFinishing());
        assertEquals("Ann", ((TextView) mainActivity.findViewById(R.id.tvUserName)).getText().toString());
        // the user upload finds no server: the app says so and goes on
        await(ShadowToast::getLatestToast);
        assertEquals(tutorial.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedProfileValuesAreClampedToThePickerRanges() {
        // These rows run in order against one user, so a row whose typed text is not taken depends
        // on the row before it. For example, "x" after "1990" keeps 1990, and " 80" after the
        // empty weight keeps the default 75.
        TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
        User user = App.getUser();
        // Below-range and above-range values are pulled to the ends of each range: a year of "19"
        // stores 1940 and "2030" stores 2017; a weight of "12" stores 30 and "200" stores 150; a
        // height of "50" stores 90 and "300" stores 240. Empty text stores the defaults 1999, 75
        // and 170.
        Object[][] cases = { // field, typed, stored
                {R.id.etYear, "19", 1940}, {R.id.etYear, "2030", 2017}, {R.id.etYear, "", 1999}, {R.id.etYear, "1990", 1990}, {R.id.etYear, "x", 1990},
                {R.id.etWeight, "12", 30}, {R.id.etWeight, "200", 150}, {R.id.etWeight, "", 75}, {R.id.etWeight, " 80", 75},
                {R.id.etHeight, "50", 90}, {R.id.etHeight, "300", 240}, {R.id.etHeight, "", 170}, {R.id.etHeight, "165", 165}};
        for (Object[] c : cases) {
            type(tutorial, (int) c[0], (String) c[1]);
            // Weight is held as a float, so it is cast to int to compare with the integer in the
            // row.
            int stored = (int) c[0] == R.id.etYear ? user.yearOfBirth : (int) c[0] == R.id.etWeight ? (int) user.weightKg : user.height;
            assertEquals("'" + c[1] + "'", c[2], stored);
        }
        // a blank name is not taken: the last one entered stays
        type(tutorial, R.id.etName, "Ann");
        type(tutorial, R.id.etName, " ");
        assertEquals("Ann", user.userName);
    }

    @Test
    public void withNoNameTheMainScreenShowsTheAppName() {
        TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
        // A name of spaces only is typed before anything else, so no name is ever taken.
        type(tutorial, R.id.etName, "   ");
        // Three clicks on Next go through all three pages, and the last one finishes the tutorial
        // and starts MainActivity.
        for (int page = 0; page < 3; page++) click(tutorial.findViewById(R.id.tvNext));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        // The stored name stays empty, and the main screen falls back to the app name string.
        assertEquals("", App.getUser().userName);
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
    }
}
