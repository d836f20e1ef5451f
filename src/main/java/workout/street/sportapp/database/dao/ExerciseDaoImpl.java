package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.j.a.f_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.n;
import androidx.room.q;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import workout.street.sportapp.database.entity.ExerciseEntity;

/**
 * Column names in the SQL strings and in the cursor lookups must match the Exercise table exactly.
 */
public final class ExerciseDaoImpl implements ExerciseDao {
    private final j database;

    private final androidx.room.c_2<ExerciseEntity> insertionAdapter;

    private final androidx.room.b_2<ExerciseEntity> deletionAdapter;

    private final q deleteAllStatement;

    public ExerciseDaoImpl(j database) {
        this.database = database;
        insertionAdapter = new androidx.room.c_2<ExerciseEntity>(database) {
            @Override
            public String a() {
                // nullif binds an id of 0 as NULL, which SQLite treats as "assign a key" for an
                // integer primary key; OR ABORT fails the insert on a clashing id.
                return "INSERT OR ABORT INTO `Exercise` (`id`,`title`,`description`,`typeId`,`countM`,`countW`,`durationM`,`durationW`,`caloriesM`,`caloriesW`,`animationName`,`videoId`,`relax`,`disabled`,`difficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, ExerciseEntity value) {
                // Positions 1 to 15 follow the column list above, so moving a column means
                // renumbering every bind after it.
                stmt.a(1, value.a());
                // Nullable strings are bound as SQL NULL explicitly rather than as a text value.
                if (value.b() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.b());
                }
                if (value.c() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.c());
                }
                stmt.a(4, value.d());
                stmt.a(5, value.e());
                stmt.a(6, value.f());
                stmt.a(7, value.g());
                stmt.a(8, value.h());
                stmt.a(9, value.i());
                stmt.a(10, value.j());
                if (value.k() == null) {
                    stmt.a(11);
                } else {
                    stmt.a(11, value.k());
                }
                if (value.l() == null) {
                    stmt.a(12);
                } else {
                    stmt.a(12, value.l());
                }
                // Booleans are stored as 1 or 0, and getAll reads any non-zero value as true.
                stmt.a(13, value.m() ? 1L : 0L);
                stmt.a(14, value.o() ? 1L : 0L);
                stmt.a(15, value.p());
            }
        };
        deletionAdapter = new androidx.room.b_2<ExerciseEntity>(database) {
            @Override
            public String a() {
                // Rows are matched on id alone, so the other fields of the passed entity are
                // ignored.
                return "DELETE FROM `Exercise` WHERE `id` = ?";
            }

            @Override
            public void a(f_2 stmt, ExerciseEntity value) {
                stmt.a(1, value.a());
            }
        };
        deleteAllStatement = new q(database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM Exercise";
                return _query;
            }
        };
    }

    @Override
    public c.a.b_2 insert(final ExerciseEntity... list) {
        return c.a.b_2.a(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All writes happen inside the callable, not in insert() itself.
                database.g();
                try {
                    insertionAdapter.a(list);
                    // Reached only when every row was inserted; a throw skips it and goes straight
                    // to finally, where h still runs.
                    database.k();
                    return null;
                } finally {
                    database.h();
                }
            }
        });
    }

    @Override
    public c.a.f_2<List<ExerciseEntity>> getAll() {
        // The query has no bind arguments, and this one query object is reused every time the
        // callable runs.
        final m _statement = m.a("SELECT * FROM Exercise", 0);
        // Only the Exercise table is listed here.
        return n.a(database, false, new String[]{"Exercise"}, new Callable<List<ExerciseEntity>>() {
            @Override
            public List<ExerciseEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.b.b_2.a(_cursor, "title");
                    final int _cursorIndexOfDescription = androidx.room.b.b_2.a(_cursor, "description");
                    final int _cursorIndexOfTypeId = androidx.room.b.b_2.a(_cursor, "typeId");
                    final int _cursorIndexOfCountMen = androidx.room.b.b_2.a(_cursor, "countM");
                    final int _cursorIndexOfCountWomen = androidx.room.b.b_2.a(_cursor, "countW");
                    final int _cursorIndexOfDurationMen = androidx.room.b.b_2.a(_cursor, "durationM");
                    final int _cursorIndexOfDurationWomen = androidx.room.b.b_2.a(_cursor, "durationW");
                    final int _cursorIndexOfCaloriesMen = androidx.room.b.b_2.a(_cursor, "caloriesM");
                    final int _cursorIndexOfCaloriesWomen = androidx.room.b.b_2.a(_cursor, "caloriesW");
                    final int _cursorIndexOfAnimationName = androidx.room.b.b_2.a(_cursor, "animationName");
                    final int _cursorIndexOfVideoId = androidx.room.b.b_2.a(_cursor, "videoId");
                    final int _cursorIndexOfRelax = androidx.room.b.b_2.a(_cursor, "relax");
                    final int _cursorIndexOfDisabled = androidx.room.b.b_2.a(_cursor, "disabled");
                    final int _cursorIndexOfDifficulty = androidx.room.b.b_2.a(_cursor, "difficulty");
                    // The list is sized from the row count so it does not grow during the loop.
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
                        // Any non-zero integer reads as true, matching the 1/0 written on insert.
                        _tmp_relax = _cursor.getInt(_cursorIndexOfRelax) != 0;
                        final boolean _tmp_disabled;
                        _tmp_disabled = _cursor.getInt(_cursorIndexOfDisabled) != 0;
                        final int _item_difficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                        // Argument order must match the ExerciseEntity constructor; the M columns
                        // fill the men slots and the W columns fill the women slots.
                        final ExerciseEntity _item = new ExerciseEntity(_item_id,_item_title,_item_description,_item_typeId,_item_countMen,_item_countWomen,_item_durationMen,_item_durationWomen,_item_caloriesMen,_item_caloriesWomen,_item_animationName,_item_videoId,_tmp_relax,_tmp_disabled,_item_difficulty);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, but the query object is kept for the
                    // next run.
                    _cursor.close();
                }
            }

            // The query object is released once the observed callable is collected.
            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    @Override
    public int deleteAll() {
        database.f();
        // The statement is borrowed from deleteAllStatement and must be handed back through
        // a(_stmt) in finally, after h.
        final f_2 _stmt = deleteAllStatement.c();
        database.g();
        try {
            // A throw here skips k, and finally still runs h and returns the statement.
            final int _result = _stmt.a();
            database.k();
            return _result;
        } finally {
            database.h();
            deleteAllStatement.a(_stmt);
        }
    }
}
