package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.ExerciseEntity;

/**
 * deleteAll returns a plain int, while insert and getAll return wrapper types.
 */
public interface ExerciseDao {

    io.reactivex.Completable insert(ExerciseEntity... list);

    io.reactivex.Flowable<List<ExerciseEntity>> getAll();

    int deleteAll();

}
