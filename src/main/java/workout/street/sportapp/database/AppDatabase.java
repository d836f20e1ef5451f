/*
 * Declares the app's Room database: six abstract accessors each hand out a data-access object, and
 * a migration moves a schema-version-4 file to version 5 by adding the PresetDifficulty table and
 * a difficulty column on Exercise.
 */
package workout.street.sportapp.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import workout.street.sportapp.database.dao.PaymentDao;
import workout.street.sportapp.database.dao.PresetDao;
import workout.street.sportapp.database.dao.PresetDifficultyDao;
import workout.street.sportapp.database.dao.RunningDao;
import workout.street.sportapp.database.dao.ExerciseDao;
import workout.street.sportapp.database.dao.WeightDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room applies this when it opens a file stored at version 4 while the schema expects version
     * 5.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `PresetDifficulty` (`id` INTEGER NOT NULL DEFAULT 0, `presetId` INTEGER NOT NULL DEFAULT 0, `difficulty` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            // SQLite needs a default to add a NOT NULL column, so existing Exercise rows all get
            // difficulty 0.
            database.execSQL("ALTER TABLE Exercise  ADD COLUMN difficulty INTEGER NOT NULL DEFAULT 0");
        }
    };


    public abstract WeightDao weightDao();

    public abstract ExerciseDao exerciseDao();

    public abstract PresetDao presetExercisesDao();

    public abstract RunningDao runningDao();

    public abstract PaymentDao paymentDao();

    public abstract PresetDifficultyDao presetDifficultyDao();
}
