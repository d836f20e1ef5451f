/*
 * Declares access to the weight log: getAll streams all entries as WorkoutLog lists, and insert
 * adds one entry as a Completable that waits for a subscriber.
 */
package workout.street.sportapp.database.dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import workout.street.sportapp.database.entity.WorkoutLog;

/**
 * The weight log (table WeightData): WorkoutLog's count is the weight in kg, its timestamp the
 * time it was entered.
 */
public interface WeightDao {

    Flowable<List<WorkoutLog>> getAll();

    Completable insert(WorkoutLog log);

}
