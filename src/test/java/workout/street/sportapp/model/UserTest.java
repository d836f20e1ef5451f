/*
 * Robolectric tests of User storage. Values set on App's user and saved are read back through a
 * new User's load(). The second test checks that ad-free status comes from either an unexpired
 * expirePro or a payment record in the database. TestApp.awaitSeeded runs first in both tests.
 */
package workout.street.sportapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.database.entity.PurchaseRecord;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void valuesSurviveSaveAndLoad() throws Exception {
        TestApp.awaitSeeded();
        User user = App.getUser();
        user.userName = "Ann";
        user.gender = 2;
        user.weightKg = 61.5f;
        user.setTtsEnabled(false);
        user.setTutorialFinish(true);
        user.incrementTrainingCount("easy");
        user.increaseTimeSec(300, "easy");
        user.increaseKcal(12.5f, "easy");
        user.setCurrentDayChallengeByType("chest", 7);
        App.saveUser();
        // This is called after the save, yet the loaded user returns the next value, so the call
        // stores its own counter.
        long reminderId = user.remModelAutoIncrement();

        User loaded = new User();
        loaded.load();
        assertEquals("Ann", loaded.userName);
        assertEquals(2, loaded.gender);
        assertEquals(61.5f, loaded.weightKg, 0);
        // Neither dbVersion nor the user id is set by this test, so both values come from the
        // save-and-load path.
        assertEquals(2, loaded.dbVersion);
        assertEquals("robolectric-device", loaded.getUserId());
        assertFalse(loaded.isTtsEnabled());
        assertTrue(loaded.isTutorialFinish());
        assertEquals(1, loaded.getTrainingCount("easy"));
        assertEquals(300, loaded.getTimeSec("easy"));
        assertEquals(12.5f, loaded.getTotalKcal(), 0);
        assertEquals(7, loaded.getCurrentDayChallengeByType("chest"));
        // A challenge type that was never set reads as 0.
        assertEquals(0, loaded.getCurrentDayChallengeByType("legs"));
        assertEquals(reminderId + 1, loaded.remModelAutoIncrement());
    }

    @Test
    public void adFreeOnlyWithAStoredPaymentOrUnexpiredPro() throws Exception {
        TestApp.awaitSeeded();
        User user = App.getUser();
        // A fresh user with no pro time and no payment passes this check.
        assertTrue(user.isFuckingMiser());
        // An expiry one minute in the past does not make the user ad free.
        user.expirePro = System.currentTimeMillis() - 60_000;
        assertFalse(user.isAdFree());
        // With a day of pro time saved, the loaded copy is ad free and fails the check above.
        user.expirePro = System.currentTimeMillis() + 86_400_000;
        user.save();
        User loaded = new User();
        loaded.load();
        assertTrue(loaded.isAdFree());
        assertFalse(loaded.isFuckingMiser());

        // With expirePro at 0, one stored PurchaseRecord alone makes the user ad free. Deleting
        // the only record reverses it.
        user.expirePro = 0;
        PurchaseRecord record = new PurchaseRecord("pro", "order-1", System.currentTimeMillis(), 4.99f);
        App.getDatabase().paymentDao().insert(record);
        assertTrue(user.isAdFree());
        App.getDatabase().paymentDao().delete(App.getDatabase().paymentDao().getAll().get(0));
        assertTrue(user.isFuckingMiser());
    }
}
