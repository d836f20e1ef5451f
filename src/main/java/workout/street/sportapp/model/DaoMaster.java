/*
 * Sets up greenDAO for schema version 1: it registers the two DAO classes, creates their tables on
 * a new database and opens sessions over them. Every session shares the registered DAO configs,
 * and the newSession without arguments uses a session-wide identity scope.
 */
package workout.street.sportapp.model;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master for schema version 1: knows the two DAO classes and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TrainingHistoryItemDao.createTable(db, ifNotExists);
        ReminderModelDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TrainingHistoryItemDao.class);
        registerDaoClass(ReminderModelDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false, so the tables are created without IF NOT EXISTS; this runs
            // when the database file is first created, before any table exists.
            createAllTables(db, false);
        }
    }
}
