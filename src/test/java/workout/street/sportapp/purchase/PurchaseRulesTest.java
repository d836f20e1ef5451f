/*
 * Checks the purchase rules offline. The tests cover which product ids
 * PurchaseUtils.getProductsForChallenge returns for a challenge, given the user's mID group, a
 * level, a type, a same-day offer and recorded payments. They also cover how MainActivity's bonus
 * screen turns referral counts into pro time, and when OfferWorker posts its notification. Each
 * test sets fields on the shared App user and database directly before calling the code under
 * test, so every assertion depends on the state left by the lines before it.
 */
package workout.street.sportapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.street.workout.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.OfferActivity;
import workout.street.sportapp.database.entity.PurchaseRecord;
import workout.street.sportapp.util.PurchaseUtils;
import workout.street.sportapp.worker.OfferWorker;

/** No server here: the rules the purchase screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the long literal makes the final multiply run in long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static List<String> products(String challenge, String level, int type) {
        return PurchaseUtils.getProductsForChallenge(challenge, level, type);
    }

    @Test
    public void challengeProductsFollowGroupLevelPaymentsAndTodaysOffer() {
        // Robolectric's framework clock (DateUtils.isToday) starts in 1970; set it to this machine's time
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Two days back keeps DateUtils.isToday false, so no offer applies yet.
        App.getUser().lastOfferTime = System.currentTimeMillis() - 2 * DAY; // no offer today
        // The group number prefixes each product id, as the "3_" ids below show.
        App.getUser().mID = 3;
        // The basic challenge has no product in any case, so it returns null.
        assertNull(products("CHALLENGE_BASIC", null, 0));
        assertEquals(Arrays.asList("3_purchase_buttocks"), products("CHALLENGE_BUTTOCKS", null, 0));
        // The type alone does not change a purchase product when no level is given.
        assertEquals(Arrays.asList("3_purchase_pushups"), products("CHALLENGE_PUSHUPS", null, 2));
        assertEquals(Arrays.asList("3_purchase_weightloss"), products("CHALLENGE_WEIGHTLOSS", null, 0));
        // an unpaid user is sold subscriptions; with a level, group 3 only for types 1 and 2
        List<String> group3 = Arrays.asList("3_subscribe_1", "3_subscribe_2");
        // The 30-day challenges are sold through the group's two subscriptions instead of a single
        // purchase.
        assertEquals(group3, products("CHALLENGE_DAY_30_W", null, 0));
        // With a level, type 0 gets nothing, while types 1 and 2 get the subscriptions.
        assertNull(products("CHALLENGE_BUTTOCKS", "hard", 0));
        assertEquals(group3, products("CHALLENGE_BUTTOCKS", "hard", 2));
        assertEquals(group3, products("CHALLENGE_BUTTOCKS", "hard", 1));
        App.getUser().mID = 1;
        // Group 1 gets three subscription ids instead of group 3's two.
        assertEquals(Arrays.asList("1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek"),
                products("CHALLENGE_BUTTOCKS", null, 0));

        // today's offer replaces subscriptions only
        App.getUser().lastOfferTime = System.currentTimeMillis();
        // With an offer dated today, the subscription list becomes the two offer ids.
        assertEquals(Arrays.asList("offer_1", "offer_1_week"), products("CHALLENGE_DAY_30_W", null, 0));
        // The offer does not lift the level rule: with a level and type 0 the result is still
        // null.
        assertNull(products("CHALLENGE_DAY_30_W", "easy", 0));
        App.getUser().mID = 2;
        // Group 2 gets nothing for this challenge while the offer runs.
        assertNull(products("CHALLENGE_DAY_30_M", null, 0));
        App.getUser().mID = 3;
        // Single-purchase products are unaffected by the offer.
        assertEquals(Arrays.asList("3_purchase_buttocks"), products("CHALLENGE_BUTTOCKS", null, 0));

        // a paid product (in the server user's payment list, refreshed on upload) is no longer sold
        App.getDatabase().paymentDao().insert(new PurchaseRecord("3_PURCHASE_BUTTOCKS", "GPA.2", 1L, 0.99f));
        App.uploadUserData();
        assertNull(products("CHALLENGE_BUTTOCKS", null, 0));
        // Only the paid product is removed; other challenges keep their purchase.
        assertEquals(Arrays.asList("3_purchase_pushups"), products("CHALLENGE_PUSHUPS", null, 0));
        // and a user who has paid is sold no subscriptions
        App.getUser().lastOfferTime = System.currentTimeMillis() - 2 * DAY;
        // With any payment recorded, the subscription case returns null even with no offer today.
        assertNull(products("CHALLENGE_DAY_30_W", null, 0));
    }

    /**
     * Each action is followed by an idle, so the bonus screen exists before the tap and the grant
     * has been applied before the caller reads the user.
     */
    private static void applyBonus(MainActivity main, int refCount) {
        App.getUser().refCount = refCount;
        main.onBonusSelected();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.buttonApply).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bonusGrantsTheLargestTierReachedAndSpendsOnlyItsReferrals() {
        // A finished tutorial keeps MainActivity from routing away, so its bonus screen can be
        // used.
        App.getUser().setTutorialFinish(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        long start = System.currentTimeMillis();
        // Two referrals reach no tier: no pro time is granted, the count is not spent, and the
        // invite toast is shown.
        applyBonus(main, 2);
        assertEquals(0, App.getUser().expirePro);
        assertEquals(2, App.getUser().refCount);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.invite_friends)));

        // Twelve referrals reach the 10-referral tier: 30 days are granted and 10 are spent,
        // leaving 2. The end date is bounded by the times before and after the call, because it is
        // counted from the current time.
        applyBonus(main, 12);
        long end = App.getUser().expirePro;
        assertTrue(end >= start + 30 * DAY && end <= System.currentTimeMillis() + 30 * DAY);
        assertEquals(2, App.getUser().refCount);

        // a pro period still running is extended from its end
        applyBonus(main, 45);
        assertEquals(end + 365 * DAY, App.getUser().expirePro);
        assertEquals(5, App.getUser().refCount);
    }

    private static List<Notification> runOfferWorker() {
        Context context = App.getContext();
        // Passing Runnable::run as an executor runs any task on the calling thread. doWork is then
        // called directly, so it completes before the assertion.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new OfferWorker(context, params).doWork());
        ShadowLooper.idleMainLooper();
        // The notification list is cumulative. The first two runs must leave it empty, so that the
        // third run's single entry is its own.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void offerWorkerPostsTheOfferOnlyWithoutPurchasesAfterTwoDays() {
        // One day after install is too early, so nothing is posted.
        App.getUser().installTime = System.currentTimeMillis() - DAY;
        assertTrue(runOfferWorker().isEmpty());
        // Three days have passed, but a recorded purchase still blocks the offer.
        App.getUser().installTime = System.currentTimeMillis() - 3 * DAY;
        App.getDatabase().paymentDao().insert(new PurchaseRecord("3_purchase_pushups", "GPA.3", 1L, 0.99f));
        assertTrue(runOfferWorker().isEmpty());

        // Deleting every record leaves the user with no purchases, so the third run posts the
        // offer.
        App.getDatabase().paymentDao().delete(App.getDatabase().paymentDao().getAll().toArray(new PurchaseRecord[0]));
        List<Notification> posted = runOfferWorker();
        assertEquals(1, posted.size());
        assertEquals(App.getContext().getString(R.string.get_pro), shadowOf(posted.get(0)).getContentText().toString());
        // The tap target is read from the notification's PendingIntent and must open
        // OfferActivity, which stays open once set up.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(OfferActivity.class.getName(), tap.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(OfferActivity.class, tap).setup().get().isFinishing());
    }
}
