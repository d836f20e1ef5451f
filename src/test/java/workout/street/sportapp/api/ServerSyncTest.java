package workout.street.sportapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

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

@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    private static final String HASH = "1122334455667788";
    private static WorkoutServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WorkoutServer.start(0, 3, Collections.singletonMap("3_purchase_buttocks", 2.49));
        System.setProperty("workout.api.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("workout.api.url");
    }

    /** Runs the main looper until the server's answers have been handled (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Google sign-in is not rebuilt: the test hands the tutorial the account the sign-in screen would return. */
    public static TutorialActivity signIn(String id, String name) throws Exception {
        TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
        tutorial.onSignInRequested();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"displayName\":\"" + name
                + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[]}");
        shadowOf(tutorial).receiveResult(shadowOf(tutorial).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        return tutorial;
    }

    @Test
    public void startRegisterSettingsAndReferralsSyncWithTheServer() throws Exception {
        // start: the profile from the server gives the group mID
        await(() -> App.getUser().mID == 3);

        // tutorial: the signed-in account is registered on the server, then the app uploads its data
        App.getUser().yearOfBirth = 1985;
        signIn("g-42", "Ann");
        await(() -> server.getUser("g-42", HASH) != null && "Ann".equals(server.getUser("g-42", HASH).getName()));
        assertEquals(1985, server.getUser("g-42", HASH).getYearOfBirth());
        assertEquals(3, server.getUser("g-42", HASH).getMld());

        // settings: leaving the screen sends the update, which the server then holds
        App.getUser().setTutorialFinish(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onSettingsSelected();
        ShadowLooper.idleMainLooper();
        App.getUser().height = 181;
        main.onBackPressed();
        await(() -> server.getUser("g-42", HASH).getHeight() == 181);

        // a referral code used three times answers refCount 3
        String code = server.getUser("g-42", HASH).getRefCode();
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
