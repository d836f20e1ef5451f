/*
 * Runs purchase and referral flows end to end against the local server that ServerSyncTest starts
 * once before this class and stops after it. startMain waits until the app's user has been synced
 * from that server, then marks the tutorial done and opens MainActivity. The tests drive the UI,
 * feed billing callbacks in directly, and poll both the app's user and the server's copy with
 * ServerSyncTest.await until each change has reached the other side.
 */
package workout.street.sportapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.street.sportapp.api.ServerSyncTest.server;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.street.workout.R;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.MonthComboActivity;
import workout.street.sportapp.activity.PromoActivity;
import workout.street.sportapp.activity.RootActivity;
import workout.street.sportapp.api.ServerSyncTest;
import workout.street.sportapp.util.PurchaseUtils;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    @BeforeClass
    public static void startServer() throws Exception {
        // The class shares one server with ServerSyncTest's helpers; both tests run against it.
        ServerSyncTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerSyncTest.stopServer();
    }

    static MainActivity startMain() throws Exception {
        // mID turns 3 only once the server's answer has been applied, so this wait ensures the
        // user has synced before any screen opens.
        ServerSyncTest.await(() -> App.getUser().mID == 3); // the group the server gives
        // Saving a finished tutorial keeps MainActivity open instead of finishing as it does for a
        // new user.
        App.getUser().setTutorialFinish(true);
        App.saveUser();
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Opens the challenge list and taps the buttocks challenge; returns the activity that tap starts. */
    static Intent tapButtocksChallenge(MainActivity main) {
        main.openSection("challenge");
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.rvItems);
        // The row at adapter position 1 is taken to be the buttocks challenge. The intent its
        // click starts is read from the application shadow.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void boughtChallengeIsStoredPostedAndThenOpens() throws Exception {
        Intent promoIntent = tapButtocksChallenge(startMain());
        assertEquals(PromoActivity.class.getName(), promoIntent.getComponent().getClassName());
        // An unpaid group-3 user is sent to PromoActivity, carrying the single purchase product in
        // the PRODUCTS extra.
        assertEquals(Arrays.asList("3_purchase_buttocks"), promoIntent.getStringArrayListExtra("PRODUCTS"));

        // no Play Store here: the test's call stands in for its billing service reporting ready (it owns nothing)
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, promoIntent).setup().get();
        promo.onBillingInitialized();
        TextView price = promo.findViewById(R.id.tvPriceSuper);
        // The price is shown as amount, currency and the year string joined by a slash.
        assertEquals("0.99 usd/" + promo.getString(R.string.year), price.getText().toString());
        assertEquals(promo.getString(R.string.buttocks_arg_1), ((TextView) promo.findViewById(R.id.tvCause1)).getText().toString());

        // buying does nothing and the gate stays closed
        promo.findViewById(R.id.cvPromoSuper).performClick();
        // With no billing service, the click records nothing, the promo stays open and the product
        // is still offered.
        ShadowLooper.idleMainLooper();
        assertFalse(promo.isFinishing());
        assertTrue(App.getDatabase().paymentDao().getAll().isEmpty());
        assertNotNull(PurchaseUtils.getProductsForChallenge("CHALLENGE_BUTTOCKS", null, 0));

        // the purchase the test delivers through the activity's billing handler
        promo.onProductPurchased("3_purchase_buttocks", new TransactionDetails(new PurchaseInfo("{\"orderId\":\"GPA.1\","
                + "\"productId\":\"3_purchase_buttocks\",\"purchaseTime\":1700000000000,\"purchaseToken\":\"t1\"}", "signature")));
        // Delivering the callback stores the order locally and finishes the promo.
        assertEquals("GPA.1", App.getDatabase().paymentDao().getAll().get(0).getOrderId());
        assertTrue(promo.isFinishing());
        String token = App.getUser().getUserId(), hash = App.getUser().getUserIdHash();
        // The purchase and the payment list reach the server asynchronously. The payment list is
        // checked for null before its size, because it may be absent until the sync lands.
        ServerSyncTest.await(() -> server.getPurchases(token, hash).size() == 1 && server.getUser(token, hash).getPaymentList() != null
                && server.getUser(token, hash).getPaymentList().size() == 1);
        assertEquals("GPA.1", server.getPurchases(token, hash).get(0).get("orderId").getAsString());
        assertEquals("3_purchase_buttocks", server.getUser(token, hash).getPaymentList().get(0).getId());

        // the app restarts at RootActivity, and the challenge now opens
        Intent restart = shadowOf(promo).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), restart.getComponent().getClassName());
        Robolectric.buildActivity(RootActivity.class, restart).setup();
        Intent mainIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        Intent challenge = tapButtocksChallenge(main);
        // After the purchase, the same tap opens the challenge itself, with its type in the TYPE
        // extra.
        assertEquals(MonthComboActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals("CHALLENGE_BUTTOCKS", challenge.getStringExtra("TYPE"));
    }

    /** Opens Bonus and waits until it shows the count the server answers. */
    static String openBonus(MainActivity main) throws Exception {
        main.onBonusSelected();
        ShadowLooper.idleMainLooper();
        TextView count = main.findViewById(R.id.tvCount);
        // The count view stays empty until the server's reply has been shown, so non-empty text
        // marks the reply as arrived.
        ServerSyncTest.await(() -> !count.getText().toString().isEmpty());
        return count.getText().toString();
    }

    @Test
    public void tenReferralsTradeForThirtyDaysOfProAndStaySpent() throws Exception {
        MainActivity main = startMain();
        String token = App.getUser().getUserId(), hash = App.getUser().getUserIdHash();
        // The user's referral code is read from the server's copy of the user.
        String code = server.getUser(token, hash).getRefCode();
        for (int i = 0; i < 10; i++) { // ten friends' devices check the user's code
            // Each distinct friend id raises the count by one, so the replies run from 1 to 10.
            assertEquals(i + 1, App.getApiService().checkReferral("friend-" + i, "h", code).execute().body().getRefCount());
        }

        assertEquals("10", openBonus(main));
        long before = System.currentTimeMillis();
        // Ten referrals buy 30 days, counted from the tap's time, and spend all ten, leaving 0.
        main.findViewById(R.id.buttonApply).performClick();
        assertTrue(App.getUser().expirePro >= before + 30 * DAY && App.getUser().expirePro <= System.currentTimeMillis() + 30 * DAY);
        assertEquals(0, App.getUser().refCount);
        // The wait ends once the server holds the same end date as the app; only then is the
        // server's count checked.
        ServerSyncTest.await(() -> server.getUser(token, hash).getExpirePro() == App.getUser().expirePro);
        assertEquals(0, server.getUser(token, hash).getRefCount());

        // the spent referrals stay spent; the next friend counts from there
        ShadowLooper.idleMainLooper();
        // Reopening the screen fetches 0 from the server, so the spend is stored there too.
        assertEquals("0", openBonus(main));
        // The next friend makes the count 1, not 11, so counting restarts from the spent total.
        assertEquals(1, App.getApiService().checkReferral("friend-10", "h", code).execute().body().getRefCount());
        main.onBackPressed();
        // Leaving and reopening the screen fetches the count again and shows the new value.
        assertEquals("1", openBonus(main));
    }
}
