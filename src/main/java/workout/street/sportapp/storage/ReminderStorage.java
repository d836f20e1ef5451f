/*
 * Static helpers over the greenDAO reminder DAO from App.getDaoSession(): load all reminders, save
 * one or many, and delete one.
 */
package workout.street.sportapp.storage;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.model.ReminderModel;

public class ReminderStorage {


    public static List<ReminderModel> getReminders() {
        return App.getDaoSession().getReminderModelDao().queryBuilder().list();
    }

    public static void saveReminders(List<ReminderModel> reminders) {
        // insertOrReplace overwrites rows that have matching keys; the whole list is written in
        // one transaction.
        App.getDaoSession().getReminderModelDao().insertOrReplaceInTx(reminders);
    }

    public static void saveReminder(ReminderModel reminders) {
        App.getDaoSession().getReminderModelDao().insertOrReplace(reminders);
    }

    public static void deleteReminder(ReminderModel reminders) {
        // Deletes the row matching the entity's key.
        App.getDaoSession().getReminderModelDao().delete(reminders);
    }
}
