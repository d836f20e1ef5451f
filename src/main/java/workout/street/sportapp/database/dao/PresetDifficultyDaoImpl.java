package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.j.a.f_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.q;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.database.entity.PresetDifficulty;

public final class PresetDifficultyDaoImpl implements PresetDifficultyDao {
    private final j database;

    private final androidx.room.c_2<PresetDifficulty> insertionAdapter;

    private final androidx.room.c_2<PresetDifficulty> replaceAdapter;

    private final androidx.room.b_2<PresetDifficulty> deletionAdapter;

    private final androidx.room.b_2<PresetDifficulty> updateAdapter;

    private final q deleteAllStatement;

    public PresetDifficultyDaoImpl(j database) {
        this.database = database;
        insertionAdapter = new androidx.room.c_2<PresetDifficulty>(database) {
            @Override
            public String a() {
                // OR ABORT fails the insert on a clashing id; an id of 0 is bound as NULL.
                return "INSERT OR ABORT INTO `PresetDifficulty` (`id`,`presetId`,`difficulty`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(f_2 stmt, PresetDifficulty value) {
                stmt.a(1, value.a());
                stmt.a(2, value.b());
                stmt.a(3, value.c());
            }
        };
        replaceAdapter = new androidx.room.c_2<PresetDifficulty>(database) {
            @Override
            public String a() {
                // Same bindings as insertionAdapter but with OR REPLACE, so an existing id is
                // overwritten instead of failing.
                return "INSERT OR REPLACE INTO `PresetDifficulty` (`id`,`presetId`,`difficulty`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(f_2 stmt, PresetDifficulty value) {
                stmt.a(1, value.a());
                stmt.a(2, value.b());
                stmt.a(3, value.c());
            }
        };
        deletionAdapter = new androidx.room.b_2<PresetDifficulty>(database) {
            @Override
            public String a() {
                return "DELETE FROM `PresetDifficulty` WHERE `id` = ?";
            }

            @Override
            public void a(f_2 stmt, PresetDifficulty value) {
                stmt.a(1, value.a());
            }
        };
        updateAdapter = new androidx.room.b_2<PresetDifficulty>(database) {
            @Override
            public String a() {
                // The id is bound twice: position 1 sets it, and position 4 selects the row by its
                // current id.
                return "UPDATE OR ABORT `PresetDifficulty` SET `id` = ?,`presetId` = ?,`difficulty` = ? WHERE `id` = ?";
            }

            @Override
            public void a(f_2 stmt, PresetDifficulty value) {
                stmt.a(1, value.a());
                stmt.a(2, value.b());
                stmt.a(3, value.c());
                // Binding the same id again keeps the row's key unchanged by the update.
                stmt.a(4, value.a());
            }
        };
        deleteAllStatement = new q(database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM PresetDifficulty";
                return _query;
            }
        };
    }

    @Override
    public List<PresetDifficulty> getByPresetId(final long presetId) {
        // One bind argument, which is filled with presetId at position 1 below.
        final m _statement = m.a("SELECT * FROM PresetDifficulty WHERE presetId = ?", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, presetId);
        database.f();
        final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
            final int _cursorIndexOfPresetId = androidx.room.b.b_2.a(_cursor, "presetId");
            final int _cursorIndexOfDifficulty = androidx.room.b.b_2.a(_cursor, "difficulty");
            final List<PresetDifficulty> _result = new ArrayList<PresetDifficulty>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _item_presetId = _cursor.getInt(_cursorIndexOfPresetId);
                final int _item_difficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                final PresetDifficulty _item = new PresetDifficulty(_item_presetId,_item_difficulty);
                // The id is not a constructor argument, so it is set after construction.
                _item.a(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike ExerciseDaoImpl.getAll, the query object is released here on every path.
            _statement.a();
        }
    }

    @Override
    public List<Long> insert(final PresetDifficulty... list) {
        database.f();
        database.g();
        try {
            // A clashing id throws out of the try, so k is skipped and h still runs.
            final List<Long> _result = insertionAdapter.b(list);
            database.k();
            return _result;
        } finally {
            database.h();
        }
    }
}
