package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.Running;

/**
 * Recorded runs, oldest first.
 */
public interface RunningDao {

    io.reactivex.Flowable<List<Running>> getAll();

    io.reactivex.Completable insert(Running running);

}
