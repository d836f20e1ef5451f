/*
 * Implements WeightDao on a RoomDatabase and stores WorkoutLog objects in the WeightData table.
 * WorkoutLog's sequence maps to the id column, count to weight and timestamp to time, both when an
 * insert is bound and when rows are read back. Inserts run in a transaction inside a Completable;
 * reads come as a Flowable that queries again whenever WeightData changes.
 */
package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import workout.street.sportapp.database.entity.WorkoutLog;

public final class WeightDaoImpl implements WeightDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<WorkoutLog> insertionAdapter;

    public WeightDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<WorkoutLog>(database) {
            @Override
            public String createQuery() {
                // nullif sends a zero id as NULL, so an entry whose sequence is still 0 is not
                // stored with key 0; for example sequence 0, count 72 and timestamp t bind as
                // NULL, 72, t.
                return "INSERT OR ABORT INTO `WeightData` (`id`,`weight`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutLog value) {
                // Bind positions follow the column list of the query: sequence, then count as
                // weight, then timestamp as time.
                stmt.bindLong(1, value.getSequence());
                stmt.bindLong(2, value.getCount());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
    }

    @Override
    public Completable insert(final WorkoutLog log) {
        // Nothing runs until something subscribes. If the insert fails, setTransactionSuccessful
        // is skipped, endTransaction rolls back, and the error reaches the subscriber.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(log);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<WorkoutLog>> getAll() {
        // One statement with no arguments serves every repeat of the query; finalize below returns
        // it to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WeightData", 0);
        // Emits the current log first, then a new full list each time WeightData is invalidated.
        return RxRoom.createFlowable(database, false, new String[]{"WeightData"}, new Callable<List<WorkoutLog>>() {
            @Override
            public List<WorkoutLog> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final List<WorkoutLog> _result = new ArrayList<WorkoutLog>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The weight column becomes the count argument and time becomes the
                        // timestamp; the id is applied afterwards through setSequence.
                        final WorkoutLog _item = new WorkoutLog(_cursor.getInt(_cursorIndexOfWeight), _cursor.getLong(_cursorIndexOfTime));
                        _item.setSequence(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is released even when a column lookup
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
