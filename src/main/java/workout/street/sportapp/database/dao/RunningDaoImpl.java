/*
 * Implements RunningDao on a RoomDatabase. Inserts go through one insertion adapter inside a
 * transaction, wrapped in a Completable that does nothing until subscribed. Reads build a Flowable
 * that runs a SELECT over the Running table and runs it again whenever Room reports that the table
 * changed, mapping each cursor row to a Running.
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

import workout.street.sportapp.database.entity.Running;

public final class RunningDaoImpl implements RunningDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter<Running> insertionAdapter;

    public RunningDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Running>(database) {
            @Override
            public String createQuery() {
                // nullif turns a zero id into NULL, so a new Running whose id is still 0 is not
                // stored with key 0, while any other id is inserted as given; OR ABORT makes the
                // statement fail when the row breaks a constraint, such as an id that already
                // exists.
                return "INSERT OR ABORT INTO `Running` (`id`,`date`,`duration`,`distance`,`kcal`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Running value) {
                // Positions 1 to 5 follow the column list in the query above; changing the order
                // on only one side stores values in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDate());
                stmt.bindLong(3, value.getDuration());
                stmt.bindLong(4, value.getDistance());
                stmt.bindLong(5, value.getKcal());
            }
        };
    }

    @Override
    public Completable insert(final Running running) {
        // Nothing touches the database until something subscribes. If insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the transaction back, and the
        // Completable signals the error instead of completing.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(running);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<Running>> getAll() {
        // The statement takes no arguments and is shared by every run of the query below; it goes
        // back to Room's pool only in finalize, when the callable itself is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Running", 0);
        // Subscribers get the current table first, then a fresh full list each time Room marks the
        // Running table invalidated, for example after insert.
        return RxRoom.createFlowable(database, false, new String[]{"Running"}, new Callable<List<Running>>() {
            @Override
            public List<Running> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name because SELECT * fixes no order; a missing
                    // column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    final List<Running> _result = new ArrayList<Running>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes no id, so it is set afterwards from the id column.
                        final Running _item = new Running(_cursor.getLong(_cursorIndexOfDate), _cursor.getInt(_cursorIndexOfDuration), _cursor.getInt(_cursorIndexOfDistance), _cursor.getInt(_cursorIndexOfKcal));
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a throwing column lookup or row read still releases
                    // the cursor.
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
