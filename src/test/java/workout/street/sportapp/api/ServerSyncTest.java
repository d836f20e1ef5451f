/*
 * Runs the app against a local WorkoutServer shared by the class. The tests check that start-up,
 * tutorial sign-in, settings, sign-in from settings and referral redemption keep the phone's and
 * the server's profiles in step. await spins the main looper until a condition holds. signIn and
 * signedIn stand in for the Google sign-in screen by answering the activity's pending request with
 * a built account.
 */
package workout.street.sportapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.street.workout.R;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.WorkoutServer;
import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.TutorialActivity;
import workout.street.sportapp.api.request.UserRequest;
import workout.street.sportapp.settings.SettingsTest;
import workout.street.sportapp.statistics.StatisticsTest;

@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    private static final String HASH = "1122334455667788";
    /** The replacement server of this class's tests, and of PurchaseTest's. */
    public static WorkoutServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WorkoutServer.start(0, 3, Collections.singletonMap("3_purchase_buttocks", 2.49));
        // Set before any test's app starts, so TestApp keeps this URL in place of its default.
        System.setProperty("workout.api.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("workout.api.url");
    }

    /** Runs the main looper until the server's answers have been handled (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Google sign-in is not rebuilt: the test hands the tutorial the account the sign-in screen would return. */
    public static TutorialActivity signIn(String id, String name) throws Exception {
        TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
        // Requesting sign-in starts the activity for a result, which signedIn then answers.
        tutorial.onSignInRequested();
        signedIn(tutorial, id, name);
        return tutorial;
    }

    /** Hands the activity's waiting sign-in request the account it would return. */
    static void signedIn(Activity activity, String id, String name) throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"displayName\":\"" + name
                + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[]}");
        // Takes the pending start-for-result request and delivers RESULT_OK to it, with the
        // account under the googleSignInAccount extra.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
    }

    /** The settings' account row: without Play services the test stands in for the sign-in screen (request 120). */
    static void signInFromSettings(MainActivity main, String name) throws Exception {
        // Started here so that signedIn has a pending request 120 to answer, always with id g-7.
        main.startActivityForResult(new Intent("sign-in"), 120);
        signedIn(main, "g-7", name);
    }

    @Test
    public void settingsSignInUploadsANewUsersProfileAndTakesAKnownUsersFromTheServer() throws Exception {
        // mID 3 shows that the start's profile fetch has been answered; the user id and hash are
        // read only after that.
        await(() -> App.getUser().mID == 3);
        String token = App.getUser().getUserId(), hash = App.getUser().getUserIdHash();
        App.getUser().setTutorialFinish(true);
        App.getUser().height = 170; // typed in onboarding
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onSettingsSelected();
        ShadowLooper.idleMainLooper();

        // new to the server: the phone's profile goes up
        signInFromSettings(main, "Ann");
        // The server did not know this user, so it now holds the phone's name and height, and the
        // phone keeps its own height.
        await(() -> "Ann".equals(server.getUser(token, hash).getName()));
        assertEquals(170, server.getUser(token, hash).getHeight());
        assertEquals(170, App.getUser().height);

        // known to the server, with a profile stored there: it replaces the phone's
        App.getApiService().updateUser(token, hash, new UserRequest(1, 3, "Bob", 80, 0, 190, 1980, null, 0, 0, null, null)).execute();
        String code = server.getUser(token, hash).getRefCode();
        signInFromSettings(main, "Ann");
        // The user is now known to the server, so the stored profile overwrites the phone's
        // height, name and referral code.
        await(() -> App.getUser().height == 190);
        assertEquals("Bob", App.getUser().userName);
        assertEquals(code, App.getUser().refCode);
        RecyclerView rows = main.findViewById(R.id.flContainer).findViewById(R.id.rvItems);
        TextView height = SettingsTest.row(rows, R.id.tvTitle, main.getString(R.string.height)).findViewById(R.id.tvDescr);
        assertEquals("190 cm", height.getText().toString());
        // A newly built main screen shows the name taken from the server.
        assertEquals("Bob", ((TextView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.tvUserName)).getText().toString());

        // the Bonus invite shares the server's code
        main.onBonusSelected();
        ShadowLooper.idleMainLooper();
        Intent share = StatisticsTest.share(main, main.findViewById(R.id.buttonInvite));
        // The referrer parameter in the shared text carries the server's code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("&referrer=" + code));
    }

    @Test
    public void startRegisterSettingsAndReferralsSyncWithTheServer() throws Exception {
        // start: the profile from the server gives the group mID
        await(() -> App.getUser().mID == 3);

        // tutorial: the signed-in account is registered on the server, then the app uploads its data
        App.getUser().yearOfBirth = 1985;
        // The year of birth was set just before, so the upload that follows registration carries
        // it.
        signIn("g-42", "Ann");
        // The account is looked up by its id and the class's fixed hash.
        await(() -> server.getUser("g-42", HASH) != null && "Ann".equals(server.getUser("g-42", HASH).getName()));
        assertEquals(1985, server.getUser("g-42", HASH).getYearOfBirth());
        assertEquals(3, server.getUser("g-42", HASH).getMld());

        // settings: leaving the screen sends the update, which the server then holds
        App.getUser().setTutorialFinish(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onSettingsSelected();
        ShadowLooper.idleMainLooper();
        App.getUser().height = 181;
        // Leaving settings is what sends the update with the height changed while the screen was
        // open.
        main.onBackPressed();
        await(() -> server.getUser("g-42", HASH).getHeight() == 181);

        // a referral code used three times answers refCount 3
        String code = server.getUser("g-42", HASH).getRefCode();
        // Each redemption waits for the count it should produce, so answer i is seen before
        // redemption i+1 starts. After three, the server's use count, its stored profile and the
        // registration call all report 3.
        for (int i = 1; i <= 3; i++) {
            App.redeemReferral(code);
            final int uses = i;
            await(() -> App.getUser().refCount == uses);
        }
        assertEquals(3, server.getUses(code));
        await(() -> server.getUser("g-42", HASH).getRefCount() == 3);
        assertEquals(3, App.getApiService().getRegistration("g-42", HASH).execute().body().getResult().getRefCount());
    }
}
