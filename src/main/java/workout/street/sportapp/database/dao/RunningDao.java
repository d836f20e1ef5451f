/*
 * Declares access to stored runs: getAll streams the whole Running table as lists, and insert adds
 * one run as a Completable that waits for a subscriber.
 */
package workout.street.sportapp.database.dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import workout.street.sportapp.database.entity.Running;

/**
 * Recorded runs, oldest first.
 */
public interface RunningDao {

    Flowable<List<Running>> getAll();

    Completable insert(Running running);

}
