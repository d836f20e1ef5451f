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

import workout.street.sportapp.database.converter.Converters;
import workout.street.sportapp.database.entity.WorkoutSession;

/**
 * Table "PresetExercises": the built-in presets and the user's own workouts. A session's name is
 * the title column; favorite, active and publicFlag are the custom, days30 and challenge columns;
 * the exercise list is stored as JSON (Converters).
 */
public final class PresetExerciseDaoImpl implements PresetDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<WorkoutSession> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<WorkoutSession> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<WorkoutSession> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public PresetExerciseDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<WorkoutSession>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `PresetExercises` (`id`,`title`,`description`,`custom`,`days30`,`challenge`,`exercises`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutSession value) {
                bindSession(stmt, value);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<WorkoutSession>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PresetExercises` SET `id` = ?,`title` = ?,`description` = ?,`custom` = ?,`days30` = ?,`challenge` = ?,`exercises` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutSession value) {
                bindSession(stmt, value);
                stmt.bindLong(8, value.getId());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<WorkoutSession>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PresetExercises` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutSession value) {
                stmt.bindLong(1, value.getId());
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PresetExercises";
            }
        };
    }

    /** Binds the seven columns in table order. */
    private static void bindSession(SupportSQLiteStatement stmt, WorkoutSession value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.isFavorite() ? 1L : 0L);
        stmt.bindLong(5, value.isActive() ? 1L : 0L);
        stmt.bindLong(6, value.isPublic() ? 1L : 0L);
        final String _tmp = Converters.toJson(value.getExercises());
        if (_tmp == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, _tmp);
        }
    }

    @Override
    public long insert(final WorkoutSession session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertionAdapter.insertAndReturnId(session);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final WorkoutSession... sessions) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(sessions);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable update(final WorkoutSession session) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(session);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final WorkoutSession... session) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(session);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public int deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<WorkoutSession>> getAll() {
        return queryAll();
    }

    @Override
    public Flowable<List<WorkoutSession>> observeAll() {
        return queryAll();
    }

    @Override
    public Flowable<WorkoutSession> getById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PresetExercises WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return RxRoom.createFlowable(database, false, new String[]{"PresetExercises"}, new Callable<WorkoutSession>() {
            @Override
            public WorkoutSession call() throws Exception {
                // No row gives null, and the Flowable then emits nothing.
                final List<WorkoutSession> _result = read(_statement);
                return _result.isEmpty() ? null : _result.get(0);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private Flowable<List<WorkoutSession>> queryAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PresetExercises", 0);
        return RxRoom.createFlowable(database, false, new String[]{"PresetExercises"}, new Callable<List<WorkoutSession>>() {
            @Override
            public List<WorkoutSession> call() throws Exception {
                return read(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<WorkoutSession> read(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            final int _cursorIndexOfDays30 = CursorUtil.getColumnIndexOrThrow(_cursor, "days30");
            final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
            final int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
            final List<WorkoutSession> _result = new ArrayList<WorkoutSession>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new WorkoutSession(
                        _cursor.getInt(_cursorIndexOfId),
                        Converters.fromJson(_cursor.getString(_cursorIndexOfExercises)),
                        _cursor.getString(_cursorIndexOfTitle),
                        _cursor.getString(_cursorIndexOfDescription),
                        _cursor.getInt(_cursorIndexOfCustom) != 0,
                        _cursor.getInt(_cursorIndexOfDays30) != 0,
                        _cursor.getInt(_cursorIndexOfChallenge) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
