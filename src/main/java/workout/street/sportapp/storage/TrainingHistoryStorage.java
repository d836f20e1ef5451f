/*
 * Static helpers over the training history DAO: load every entry, save one, or count them.
 */
package workout.street.sportapp.storage;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.model.TrainingHistoryItem;

public class TrainingHistoryStorage {


    public static List<TrainingHistoryItem> getTrainingHistory() {
        // Returns every row unfiltered; AchievementsFragment trims this list itself.
        return App.getDaoSession().getTrainingHistoryItemDao().queryBuilder().list();
    }

    public static void saveTrainingHistoryItem(TrainingHistoryItem item) {
        App.getDaoSession().getTrainingHistoryItemDao().insertOrReplace(item);
    }

    public static long countTrainingHistory() {
        // Counts in the database without loading the rows.
        return App.getDaoSession().getTrainingHistoryItemDao().queryBuilder().count();
    }
}
