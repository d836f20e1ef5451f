package workout.street.sportapp.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.model.TrainingHistoryItem;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoStorageTest {

    @Test
    public void remindersAndHistoryRoundTripThroughTheDatabase() throws Exception {
        TestApp.awaitSeeded();
        int before = ReminderStorage.getReminders().size();
        ReminderModel weekdays = ReminderModel.createDefault();
        ReminderStorage.saveReminders(List.of(weekdays, ReminderModel.createWeekend()));
        weekdays.setHours(7);
        ReminderStorage.saveReminder(weekdays);
        App.getDaoSession().clear();
        List<ReminderModel> stored = ReminderStorage.getReminders();
        assertEquals(before + 2, stored.size());
        ReminderModel read = stored.get(before);
        assertEquals(weekdays.getId(), read.getId());
        assertEquals(7, read.getHours());
        assertTrue(read.isMon() && read.isFri() && !read.isSat() && read.isEnabled());
        assertTrue(stored.get(before + 1).isSun());
        ReminderStorage.deleteReminder(read);
        assertEquals(before + 1, ReminderStorage.getReminders().size());

        TrainingHistoryStorage.saveTrainingHistoryItem(TrainingHistoryItem.create("Press", TrainingHistoryItem.TYPE_HARD, 600, 55.5f));
        App.getDaoSession().clear();
        TrainingHistoryItem item = TrainingHistoryStorage.getTrainingHistory().get(0);
        assertEquals(1, TrainingHistoryStorage.countTrainingHistory());
        assertEquals("Press", item.getName());
        assertEquals(TrainingHistoryItem.TYPE_HARD, item.getType());
        assertEquals(600, item.getTimeDurationSec());
        assertEquals(55.5f, item.getKcal(), 0);
    }
}
