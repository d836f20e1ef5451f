package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.WorkoutSession;

/**
 * insert takes one session and returns a single long, while insertAll returns a list of them.
 */
public interface PresetDao {

    long insert(WorkoutSession list);

    io.reactivex.Flowable<List<WorkoutSession>> getAll();

    io.reactivex.Flowable<WorkoutSession> getById(long id);

    List<Long> insertAll(WorkoutSession... sessions);

    io.reactivex.Completable update(WorkoutSession session);

    io.reactivex.Completable delete(WorkoutSession    ...session);

    io.reactivex.Flowable<List<WorkoutSession>> observeAll();

    int deleteAll();

}
