package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.WorkoutSession;

/**
 * insert takes one session and returns a single long, while insertAll returns a list of them.
 */
public interface PresetDao {

    long insert(WorkoutSession list);

    c.a.f_2<List<WorkoutSession>> getAll();

    c.a.f_2<WorkoutSession> getById(long id);

    List<Long> insertAll(WorkoutSession... sessions);

    c.a.b_2 delete(WorkoutSession    ...session);

    c.a.f_2<List<WorkoutSession>> observeAll();

    int deleteAll();

}
