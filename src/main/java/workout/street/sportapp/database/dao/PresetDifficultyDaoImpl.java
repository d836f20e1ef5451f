/*
 * Implements PresetDifficultyDao over the PresetDifficulty table of a Room database, and each call
 * runs synchronously on the caller's thread. The insert statement writes getProgress into the
 * difficulty column. getByPresetId reads that column back as the constructor's second argument, so
 * progress and difficulty name the same stored value. Reads filter by presetId and restore each
 * row's id through setId.
 */
package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.database.entity.PresetDifficulty;

public final class PresetDifficultyDaoImpl implements PresetDifficultyDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PresetDifficulty> insertionAdapter;

    private final EntityInsertionAdapter<PresetDifficulty> replaceAdapter;

    private final EntityDeletionOrUpdateAdapter<PresetDifficulty> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<PresetDifficulty> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public PresetDifficultyDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<PresetDifficulty>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert with an id already in the table throw instead of
                // replacing the row. An id of 0 becomes NULL through nullif, so SQLite can assign
                // a new id.
                return "INSERT OR ABORT INTO `PresetDifficulty` (`id`,`presetId`,`difficulty`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PresetDifficulty value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPresetId());
                // The entity's progress value is what fills the difficulty column.
                stmt.bindLong(3, value.getProgress());
            }
        };
        replaceAdapter = new EntityInsertionAdapter<PresetDifficulty>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PresetDifficulty` (`id`,`presetId`,`difficulty`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PresetDifficulty value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPresetId());
                stmt.bindLong(3, value.getProgress());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PresetDifficulty>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PresetDifficulty` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PresetDifficulty value) {
                stmt.bindLong(1, value.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<PresetDifficulty>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PresetDifficulty` SET `id` = ?,`presetId` = ?,`difficulty` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PresetDifficulty value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPresetId());
                stmt.bindLong(3, value.getProgress());
                stmt.bindLong(4, value.getId());
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PresetDifficulty";
                return _query;
            }
        };
    }

    @Override
    public List<PresetDifficulty> getByPresetId(final long presetId) {
        // The single placeholder is bound below at index 1, because SQLite parameter indexes start
        // at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PresetDifficulty WHERE presetId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, presetId);
        database.assertNotSuspendingTransaction();
        // The query has no ORDER BY, so rows come back in no guaranteed order. A presetId with no
        // rows yields an empty list.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final List<PresetDifficulty> _result = new ArrayList<PresetDifficulty>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _item_presetId = _cursor.getInt(_cursorIndexOfPresetId);
                final int _item_difficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                // The constructor takes only presetId and difficulty; the id is applied next with
                // setId.
                final PresetDifficulty _item = new PresetDifficulty(_item_presetId,_item_difficulty);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query goes back to Room only after the cursor is closed, on a normal
            // return and on an exception alike.
            _statement.release();
        }
    }

    @Override
    public List<Long> insert(final PresetDifficulty... list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A clashing id throws out of the try, so setTransactionSuccessful is skipped and
            // endTransaction still runs.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            // Row ids in the same order as the given entities.
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
