package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.ExerciseEntity;

/**
 * deleteAll returns a plain int, while insert and getAll return wrapper types.
 */
public interface ExerciseDao {

    c.a.b_2 insert(ExerciseEntity... list);

    c.a.f_2<List<ExerciseEntity>> getAll();

    int deleteAll();

}
