/*
 * Declares storage for WorkoutSession presets. It mixes blocking calls that return ids or counts
 * with Rx types: Flowables that observe sessions, and Completables for update and delete.
 */
package workout.street.sportapp.database.dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import workout.street.sportapp.database.entity.WorkoutSession;

public interface PresetDao {

    long insert(WorkoutSession list);

    Flowable<List<WorkoutSession>> getAll();

    Flowable<WorkoutSession> getById(long id);

    List<Long> insertAll(WorkoutSession... sessions);

    Completable update(WorkoutSession session);

    Completable delete(WorkoutSession    ...session);

    Flowable<List<WorkoutSession>> observeAll();

    int deleteAll();

}
