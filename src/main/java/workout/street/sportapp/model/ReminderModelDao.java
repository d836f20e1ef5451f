/*
 * greenDAO data access object that maps ReminderModel to the REMINDER_MODEL table. A single column
 * order ties the parts together: the ordinals in Properties, the column list in createTable, the
 * 1-based positions in bindValues and the cursor offsets in readEntity all follow id, hours, mins,
 * Monday to Sunday, then enabled. Booleans are stored as INTEGER 1 or 0, and any nonzero value
 * reads back as true. Adding or reordering a column means changing every one of these places
 * together.
 */
package workout.street.sportapp.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReminderModelDao extends AbstractDao<ReminderModel, Long> {

    public static final String TABLENAME = "REMINDER_MODEL";

    /**
     * Each Property gives the ordinal, the Java type, the field name, whether it is the primary
     * key, and the column name; only Id is the key, and it maps to column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Hours = new Property(1, int.class, "hours", false, "HOURS");
        public final static Property Mins = new Property(2, int.class, "mins", false, "MINS");
        public final static Property Mon = new Property(3, boolean.class, "mon", false, "MON");
        public final static Property Tue = new Property(4, boolean.class, "tue", false, "TUE");
        public final static Property Wed = new Property(5, boolean.class, "wed", false, "WED");
        public final static Property Thu = new Property(6, boolean.class, "thu", false, "THU");
        public final static Property Fri = new Property(7, boolean.class, "fri", false, "FRI");
        public final static Property Sat = new Property(8, boolean.class, "sat", false, "SAT");
        public final static Property Sun = new Property(9, boolean.class, "sun", false, "SUN");
        public final static Property Enabled = new Property(10, boolean.class, "enabled", false, "ENABLED");
    }

    public ReminderModelDao(DaoConfig config) {
        super(config);
    }

    public ReminderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The same flag adds IF NOT EXISTS to both the table and the index, so with true, a second
        // call on an existing schema does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"HOURS\" INTEGER NOT NULL ," + // 1: hours
                "\"MINS\" INTEGER NOT NULL ," + // 2: mins
                "\"MON\" INTEGER NOT NULL ," + // 3: mon
                "\"TUE\" INTEGER NOT NULL ," + // 4: tue
                "\"WED\" INTEGER NOT NULL ," + // 5: wed
                "\"THU\" INTEGER NOT NULL ," + // 6: thu
                "\"FRI\" INTEGER NOT NULL ," + // 7: fri
                "\"SAT\" INTEGER NOT NULL ," + // 8: sat
                "\"SUN\" INTEGER NOT NULL ," + // 9: sun
                "\"ENABLED\" INTEGER NOT NULL );"); // 10: enabled
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMINDER_MODEL__id ON \"REMINDER_MODEL\"" + " (\"_id\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderModel entity) {
        // Clearing first stops values bound by an earlier use of the same statement from carrying
        // over.
        stmt.clearBindings();

        // The bind position is the property ordinal plus one; for example, Mon has ordinal 3, goes
        // to position 4, and true is written as 1.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getHours());
        stmt.bindLong(3, entity.getMins());
        stmt.bindLong(4, entity.getMon() ? 1L : 0L);
        stmt.bindLong(5, entity.getTue() ? 1L : 0L);
        stmt.bindLong(6, entity.getWed() ? 1L : 0L);
        stmt.bindLong(7, entity.getThu() ? 1L : 0L);
        stmt.bindLong(8, entity.getFri() ? 1L : 0L);
        stmt.bindLong(9, entity.getSat() ? 1L : 0L);
        stmt.bindLong(10, entity.getSun() ? 1L : 0L);
        stmt.bindLong(11, entity.getEnabled() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderModel entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getHours());
        stmt.bindLong(3, entity.getMins());
        stmt.bindLong(4, entity.getMon() ? 1L : 0L);
        stmt.bindLong(5, entity.getTue() ? 1L : 0L);
        stmt.bindLong(6, entity.getWed() ? 1L : 0L);
        stmt.bindLong(7, entity.getThu() ? 1L : 0L);
        stmt.bindLong(8, entity.getFri() ? 1L : 0L);
        stmt.bindLong(9, entity.getSat() ? 1L : 0L);
        stmt.bindLong(10, entity.getSun() ? 1L : 0L);
        stmt.bindLong(11, entity.getEnabled() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset.
        return cursor.getLong(offset + 0);
    }

    /**
     * Offset is where this entity's columns start in the row, so the same code reads a plain query
     * at offset 0 or a wider row whose entity columns begin later. With offset 0, column 3 holds
     * MON, and any nonzero value there becomes true.
     */
    @Override
    public ReminderModel readEntity(Cursor cursor, int offset) {
        ReminderModel entity = new ReminderModel(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // hours
                cursor.getInt(offset + 2), // mins
                cursor.getShort(offset + 3) != 0, // mon
                cursor.getShort(offset + 4) != 0, // tue
                cursor.getShort(offset + 5) != 0, // wed
                cursor.getShort(offset + 6) != 0, // thu
                cursor.getShort(offset + 7) != 0, // fri
                cursor.getShort(offset + 8) != 0, // sat
                cursor.getShort(offset + 9) != 0, // sun
                cursor.getShort(offset + 10) != 0 // enabled
        );
        return entity;
    }

    /**
     * Overwrites the fields of an existing instance from the row instead of creating a new one,
     * using the same offsets as the method above.
     */
    @Override
    public void readEntity(Cursor cursor, ReminderModel entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setHours(cursor.getInt(offset + 1));
        entity.setMins(cursor.getInt(offset + 2));
        entity.setMon(cursor.getShort(offset + 3) != 0);
        entity.setTue(cursor.getShort(offset + 4) != 0);
        entity.setWed(cursor.getShort(offset + 5) != 0);
        entity.setThu(cursor.getShort(offset + 6) != 0);
        entity.setFri(cursor.getShort(offset + 7) != 0);
        entity.setSat(cursor.getShort(offset + 8) != 0);
        entity.setSun(cursor.getShort(offset + 9) != 0);
        entity.setEnabled(cursor.getShort(offset + 10) != 0);
    }

    /**
     * Copies the SQLite row id into the entity; because _id is INTEGER PRIMARY KEY it is the rowid
     * itself, so the two values match.
     */
    @Override
    protected final Long updateKeyAfterInsert(ReminderModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderModel entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so an id of 0 is
        // returned as 0, not null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Any call throws UnsupportedOperationException, so this key check is not available for this
     * entity type.
     */
    @Override
    public boolean hasKey(ReminderModel entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows and refresh entities through this DAO.
        return true;
    }

}
