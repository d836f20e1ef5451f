/*
 * Robolectric tests of the rating flow opened from MainActivity's drawer. Four or five stars open
 * the store page. One to three stars open WriteUsDialog, whose apply button starts a chooser
 * around a SENDTO mail. The same test covers sharing from StayHomeActivity and AdManager's rule of
 * showing nothing to a user with pro time. rate() drives the rating dialog and returns whatever
 * dialog follows it. nextStarted() takes the next recorded launch from one queue, so each read
 * sees only launches made since the previous read.
 */
package workout.street.sportapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.street.workout.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.StayHomeActivity;
import workout.street.sportapp.ad.AdLoader;
import workout.street.sportapp.ad.AdManager;
import workout.street.sportapp.model.User;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

    private static MainActivity startMain() {
        // Saved as finished so that MainActivity stays open; with the tutorial unfinished it
        // finishes and starts TutorialActivity (see MainScreenTest).
        App.getUser().setTutorialFinish(true);
        App.saveUser();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(Dialog dialog, int id) {
        // Idling before the click lets the dialog's posted setup run. Idling after lets the
        // dismiss, the next dialog or the launch happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the drawer's rate dialog, taps the star and apply; returns the dialog shown after it. */
    private static Dialog rate(MainActivity main, int star) {
        main.onRateSelected();
        Dialog rateus = ShadowDialog.getLatestDialog();
        tap(rateus, star);
        tap(rateus, R.id.buttonApply);
        assertFalse(rateus.isShowing());
        // If the latest dialog is still the rating dialog, no follow-up dialog was shown, which is
        // the store case, so null is returned.
        return ShadowDialog.getLatestDialog() == rateus ? null : ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateWriteUsStayHomeAndNoAdsForAPayingUser() throws Exception {
        MainActivity main = startMain();
        // Five stars show no follow-up dialog, start a VIEW intent for this package's store page
        // and mark the stored user as already rated.
        assertNull(rate(main, R.id.ivStar5));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        User stored = new User();
        stored.load();
        assertTrue(stored.isAlreadyRate());

        Dialog writeUs = rate(main, R.id.ivStar2);
        assertTrue(writeUs instanceof WriteUsDialog && writeUs.isShowing());
        tap(writeUs, R.id.buttonApply);
        assertFalse(writeUs.isShowing());
        // The launched intent is a chooser; its EXTRA_INTENT holds the SENDTO mail with the
        // support address as the first recipient.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Cancel dismisses the dialog, and the null below shows it starts nothing.
        writeUs = rate(main, R.id.ivStar2);
        tap(writeUs, R.id.buttonCancel);
        assertFalse(writeUs.isShowing());
        assertNull(nextStarted());

        // the device has an app that takes a shared image
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "share.app";
        sharer.activityInfo.name = "share.app.Share";
        // Registered before the screen is built, so an ACTION_SEND image intent resolves to an
        // app.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), sharer);
        StayHomeActivity stayHome = Robolectric.buildActivity(StayHomeActivity.class).setup().get();
        stayHome.findViewById(R.id.llThanksAndShare).performClick();
        Intent chooser = null;
        // The share launch arrives later. The loop polls up to 100 times, sleeping 50 ms of real
        // time and idling the looper on each pass, and stops at the first launch.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = nextStarted();
        }
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
        // 400 ms of looper time lets the screen's delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(stayHome.isFinishing());

        // interstitials go through showAdWithFlag/showWithFlag, banners through AdLoader
        List<String> shown = new ArrayList<>();
        // Overriding only the two flag methods records which show path ran without loading real
        // ads. For a user without pro, show and showAd each reach one of them, giving two entries.
        AdManager ads = new AdManager() {
            @Override
            public void showAdWithFlag(Context context, boolean show) {
                shown.add("show");
            }

            @Override
            public void showWithFlag(Context context, boolean show) {
                shown.add("showAd");
            }
        };
        ads.show(main);
        ads.showAd(main);
        assertEquals(2, shown.size());
        assertTrue(AdLoader.create(new FrameLayout(main)) != null);
        // With a day of pro time, neither call reaches a flag method, so the count stays 2 and
        // AdLoader.create returns null.
        App.getUser().expirePro = System.currentTimeMillis() + 86400000L;
        ads.show(main);
        ads.showAd(main);
        assertEquals(2, shown.size());
        assertNull(AdLoader.create(new FrameLayout(main)));
    }

    @Test
    public void fourStarsAndUpGoToTheStoreFewerToWriteUs() {
        MainActivity main = startMain();
        int[] stars = {R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5};
        // i is zero-based: i >= 3 means four or five stars and expects a store VIEW launch, and i
        // < 3 means one to three stars and expects WriteUsDialog.
        for (int i = 0; i < stars.length; i++) {
            Dialog next = rate(main, stars[i]);
            Intent started = nextStarted();
            assertEquals(i + 1 + " stars", i >= 3, started != null && Intent.ACTION_VIEW.equals(started.getAction()));
            assertEquals(i + 1 + " stars", i < 3, next instanceof WriteUsDialog);
            // The follow-up dialog is dismissed so the next round starts with no dialog showing.
            if (next != null) next.dismiss();
        }
    }
}
