package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.WorkoutLog;

/**
 * The weight log (table WeightData): WorkoutLog's count is the weight in kg, its timestamp the
 * time it was entered.
 */
public interface WeightDao {

    io.reactivex.Flowable<List<WorkoutLog>> getAll();

    io.reactivex.Completable insert(WorkoutLog log);

}
