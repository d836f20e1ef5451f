/*
 * Implements ExerciseDao on a Room database against the Exercise table. The constructor compiles
 * an insert statement whose fifteen parameters take values from ExerciseEntity getters. getAll
 * maps those same columns back into the entity constructor, so the two must change together.
 * insert waits for a subscriber before it runs its transaction. getAll emits a fresh list each
 * time the table changes. deleteAll runs synchronously on the calling thread inside its own
 * transaction.
 */
package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import workout.street.sportapp.database.entity.ExerciseEntity;

public final class ExerciseDaoImpl implements ExerciseDao {
    private final RoomDatabase database;

    /**
     * Writes rows for insert; the adapter binds and executes its compiled statement once for each
     * entity in turn.
     */
    private final EntityInsertionAdapter<ExerciseEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ExerciseEntity> deletionAdapter;

    /**
     * A single compiled DELETE statement that deleteAll borrows and hands back, so repeated calls
     * can reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ExerciseDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ExerciseEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, which SQLite replaces with a fresh rowid when
                // id is an integer primary key. OR ABORT makes a clash on an existing id throw
                // instead of overwriting the row.
                return "INSERT OR ABORT INTO `Exercise` (`id`,`title`,`description`,`typeId`,`countM`,`countW`,`durationM`,`durationW`,`caloriesM`,`caloriesW`,`animationName`,`videoId`,`relax`,`disabled`,`difficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
                // Indexes 1 to 15 follow the column list above in order. For example, the women's
                // calorie value goes to index 10, which is the tenth column, caloriesW.
                stmt.bindLong(1, value.getId());
                // Absent strings go through bindNull, so a null title is stored as SQL NULL and
                // getAll reads it back as null.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                stmt.bindLong(4, value.getTypeId());
                stmt.bindLong(5, value.getCountMen());
                stmt.bindLong(6, value.getCountWomen());
                stmt.bindLong(7, value.getDurationMen());
                stmt.bindLong(8, value.getDurationWomen());
                // Calories are bound as doubles, and getAll reads them back with getDouble.
                stmt.bindDouble(9, value.getCaloriesMen());
                stmt.bindDouble(10, value.getCaloriesWomen());
                if (value.getAnimationName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAnimationName());
                }
                if (value.getVideoId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getVideoId());
                }
                // Booleans are stored as 1 or 0, and getAll turns them back into booleans with a
                // nonzero test.
                stmt.bindLong(13, value.isRelax() ? 1L : 0L);
                stmt.bindLong(14, value.isDisabled() ? 1L : 0L);
                stmt.bindLong(15, value.getDifficulty());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<ExerciseEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Exercise` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Exercise";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final ExerciseEntity... list) {
        // fromCallable runs nothing until subscription, and each new subscriber repeats the whole
        // transactional insert of the same entities.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // One transaction around the adapter makes the batch all-or-nothing. If the third
                // of five rows clashes, the first two are rolled back too.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(list);
                    // Reached only when every row was inserted; a throw skips it and goes straight
                    // to finally, where endTransaction still runs.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<ExerciseEntity>> getAll() {
        // The pooled query takes no arguments and is kept for the life of the Flowable rather than
        // released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Exercise", 0);
        // createFlowable emits once on subscription and again whenever Room marks the Exercise
        // table as changed, rerunning call each time. The false argument means the query is not
        // wrapped in a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"Exercise"}, new Callable<List<ExerciseEntity>>() {
            @Override
            public List<ExerciseEntity> call() throws Exception {
                // Each emission opens a new cursor and closes it in finally, so no cursor outlives
                // a single run.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfCountMen = CursorUtil.getColumnIndexOrThrow(_cursor, "countM");
                    final int _cursorIndexOfCountWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "countW");
                    final int _cursorIndexOfDurationMen = CursorUtil.getColumnIndexOrThrow(_cursor, "durationM");
                    final int _cursorIndexOfDurationWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "durationW");
                    final int _cursorIndexOfCaloriesMen = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesM");
                    final int _cursorIndexOfCaloriesWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesW");
                    final int _cursorIndexOfAnimationName = CursorUtil.getColumnIndexOrThrow(_cursor, "animationName");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "relax");
                    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
                    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                    // The list is sized to the row count; an empty table yields an empty list, not
                    // null.
                    final List<ExerciseEntity> _result = new ArrayList<ExerciseEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final int _item_id = _cursor.getInt(_cursorIndexOfId);
                        final String _item_title = _cursor.getString(_cursorIndexOfTitle);
                        final String _item_description = _cursor.getString(_cursorIndexOfDescription);
                        final int _item_typeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final int _item_countMen = _cursor.getInt(_cursorIndexOfCountMen);
                        final int _item_countWomen = _cursor.getInt(_cursorIndexOfCountWomen);
                        final int _item_durationMen = _cursor.getInt(_cursorIndexOfDurationMen);
                        final int _item_durationWomen = _cursor.getInt(_cursorIndexOfDurationWomen);
                        final double _item_caloriesMen = _cursor.getDouble(_cursorIndexOfCaloriesMen);
                        final double _item_caloriesWomen = _cursor.getDouble(_cursorIndexOfCaloriesWomen);
                        final String _item_animationName = _cursor.getString(_cursorIndexOfAnimationName);
                        final String _item_videoId = _cursor.getString(_cursorIndexOfVideoId);
                        final boolean _tmp_relax;
                        // The stored integer becomes a boolean through != 0, so 1 reads as true
                        // and 0 as false.
                        _tmp_relax = _cursor.getInt(_cursorIndexOfRelax) != 0;
                        final boolean _tmp_disabled;
                        _tmp_disabled = _cursor.getInt(_cursorIndexOfDisabled) != 0;
                        final int _item_difficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                        // Arguments are passed in the same order as the insert's columns, from id
                        // to difficulty.
                        final ExerciseEntity _item = new ExerciseEntity(_item_id,_item_title,_item_description,_item_typeId,_item_countMen,_item_countWomen,_item_durationMen,_item_durationWomen,_item_caloriesMen,_item_caloriesWomen,_item_animationName,_item_videoId,_tmp_relax,_tmp_disabled,_item_difficulty);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released once the observed callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int deleteAll() {
        // This is Room's guard against running this blocking call inside a suspending transaction;
        // it throws in that case.
        database.assertNotSuspendingTransaction();
        // The statement is borrowed from deleteAllStatement and must be handed back through
        // release(_stmt) in finally, after endTransaction.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, and finally still runs endTransaction
            // and returns the statement.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            // The count of rows removed, for example 0 on a table that is already empty.
            return _result;
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
