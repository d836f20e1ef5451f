/*
 * Runs a local HTTP server that answers every call with an error. The test checks that the start,
 * referral, sign-in and Bonus calls leave the user's data untouched, while the Bonus screen shows
 * the connection error and a retry.
 */
package workout.street.sportapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.street.workout.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;

/** A server that answers every call with an error status (500), so each answer has no body. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {

    private static HttpServer server;
    /**
     * Incremented on the server's thread, so an atomic keeps the test's reads current.
     */
    private static final AtomicInteger calls = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so each endpoint gets the same reply.
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("workout.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property sends later test classes back to TestApp's default.
        System.clearProperty("workout.api.url");
    }

    static boolean shows(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too; the search goes
        // depth first and stops at the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void errorAnswersChangeNothingAndBonusOffersARetry() throws Exception {
        // the start's profile fetch, a referral check, the tutorial's sign-in and the Bonus screen's count
        App.redeemReferral("friend-code");
        ServerSyncTest.signIn("g-7", "Bob");
        App.getUser().setTutorialFinish(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBonusSelected();
        // All four calls must reach the server before the screen is checked.
        ServerSyncTest.await(() -> calls.get() >= 4);
        ServerSyncTest.await(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.try_again)));
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.error_conection)));
        // The error answers leave the referral count at zero and keep the name given at sign-in.
        assertEquals(0, App.getUser().refCount);
        assertEquals("Bob", App.getUser().userName);
    }
}
