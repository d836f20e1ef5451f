/*
 * Maps TrainingHistoryItem to the TRAINING_HISTORY_ITEM SQLite table through greenDAO's
 * AbstractDao, using the item's creation time as the Long primary key. Properties, the CREATE
 * TABLE statement, the bind methods and the cursor readers all share one column order: _id, TYPE,
 * NAME, TIME_DURATION_SEC, KCAL. Bind indexes in that order are one-based and cursor offsets are
 * zero-based. The table must exist, via createTable, before the DAO reads or writes rows.
 */
package workout.street.sportapp.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAINING_HISTORY_ITEM".
 */
public class TrainingHistoryItemDao extends AbstractDao<TrainingHistoryItem, Long> {

    public static final String TABLENAME = "TRAINING_HISTORY_ITEM";

    /**
     * Properties of entity TrainingHistoryItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the column order below; the true flag marks timeMilisec as the
         * primary key, stored in the _id column.
         */
        public final static Property TimeMilisec = new Property(0, long.class, "timeMilisec", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property TimeDurationSec = new Property(3, int.class, "timeDurationSec", false, "TIME_DURATION_SEC");
        public final static Property Kcal = new Property(4, float.class, "kcal", false, "KCAL");
    }


    public TrainingHistoryItemDao(DaoConfig config) {
        super(config);
    }

    public TrainingHistoryItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so calling with true on an existing
        // database creates nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAINING_HISTORY_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: timeMilisec
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"TIME_DURATION_SEC\" INTEGER NOT NULL ," + // 3: timeDurationSec
                "\"KCAL\" REAL NOT NULL );"); // 4: kcal
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRAINING_HISTORY_ITEM__id" +
                " ON \"TRAINING_HISTORY_ITEM\" (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAINING_HISTORY_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingHistoryItem entity) {
        // Clearing first matters because the statement may be reused: when name is null, index 3
        // is skipped and must read as NULL rather than the previous row's name.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTimeMilisec());
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTimeDurationSec());
        // The float kcal widens to double for the REAL column; readEntity narrows it back with
        // getFloat.
        stmt.bindDouble(5, entity.getKcal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingHistoryItem entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTimeMilisec());
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTimeDurationSec());
        stmt.bindDouble(5, entity.getKcal());
    }

    /**
     * Reads the key from the first column of this entity's block; offset lets the row sit after
     * other columns in a joined cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrainingHistoryItem readEntity(Cursor cursor, int offset) {
        // Name is the only nullable column, hence the only isNull check.
        TrainingHistoryItem entity = new TrainingHistoryItem( //
            cursor.getLong(offset + 0), // timeMilisec
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // timeDurationSec
            cursor.getFloat(offset + 4) // kcal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainingHistoryItem entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // reader.
        entity.setTimeMilisec(cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeDurationSec(cursor.getInt(offset + 3));
        entity.setKcal(cursor.getFloat(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrainingHistoryItem entity, long rowId) {
        // For an INTEGER PRIMARY KEY, SQLite's row id is the _id value, so this writes back the
        // inserted timestamp unchanged.
        entity.setTimeMilisec(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrainingHistoryItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTimeMilisec();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(TrainingHistoryItem entity) {
        // Every call throws, whatever the entity's key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
