/*
 * Declares access to stored exercises: a deferred Rx insert, a live Flowable of all rows, and a
 * blocking delete-all.
 */
package workout.street.sportapp.database.dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import workout.street.sportapp.database.entity.ExerciseEntity;

public interface ExerciseDao {

    Completable insert(ExerciseEntity... list);

    Flowable<List<ExerciseEntity>> getAll();

    int deleteAll();

}
