/*
 * With nothing listening, fires every kind of server call. The test checks which failures surface
 * as a toast, and that local data and the tutorial still move on.
 */
package workout.street.sportapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.street.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.TutorialActivity;
import workout.street.sportapp.api.request.PurchaseRequest;

/** No server listens (TestApp points the API at a closed port): every call ends in its onFailure. */
@RunWith(RobolectricTestRunner.class)
public class ServerFailureTest {

    @Test
    public void everyCallFailsQuietlyOrWithTheInternetToast() throws Exception {
        String noInternet = App.getContext().getString(R.string.error_internet);
        ServerSyncTest.await(() -> ShadowToast.showedToast(noInternet)); // the start's profile fetch
        // Clearing the start's toast makes the count below start from zero.
        ShadowToast.reset();

        App.uploadUserData();
        App.postAction(new PurchaseRequest("order-1", "3_purchase_buttocks", 0, 3, 0.99f, 1L, App.getUser().getUserId()));
        App.redeemReferral("friend-code");
        TutorialActivity tutorial = ServerSyncTest.signIn("g-7", "Bob");

        // welcome toast, then the upload's and the purchase's error toasts; referral and register fail silently
        ServerSyncTest.await(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.showedToast(App.getContext().getString(R.string.welcome_friend) + " friend-code"));
        // About a further second of looper runs shows that no late toast follows.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(0, App.getUser().refCount);
        assertEquals("Bob", App.getUser().userName);
        // Despite the failed calls, the tutorial's pager has moved to its second page.
        assertEquals(1, ((ViewPager) tutorial.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
