/*
 * Backs the abstract database with Room's open-helper machinery. createOpenHelper supplies a
 * delegate for schema version 5 that creates, drops, opens and validates the six tables. Room
 * calls that delegate when the file is first opened: it creates a new file, or runs migrations on
 * an older one, and then checks each live table against the expected layout in onValidateSchema.
 * createInvalidationTracker registers the same six table names so observers hear about writes, and
 * clearAllTables empties them in one transaction. Each DAO accessor builds its implementation on
 * first call and caches it in a volatile field shared by all callers.
 */
package workout.street.sportapp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import workout.street.sportapp.database.dao.ExerciseDao;
import workout.street.sportapp.database.dao.ExerciseDaoImpl;
import workout.street.sportapp.database.dao.PaymentDao;
import workout.street.sportapp.database.dao.PaymentDaoImpl;
import workout.street.sportapp.database.dao.PresetDao;
import workout.street.sportapp.database.dao.PresetDifficultyDao;
import workout.street.sportapp.database.dao.PresetDifficultyDaoImpl;
import workout.street.sportapp.database.dao.PresetExerciseDaoImpl;
import workout.street.sportapp.database.dao.RunningDao;
import workout.street.sportapp.database.dao.RunningDaoImpl;
import workout.street.sportapp.database.dao.WeightDao;
import workout.street.sportapp.database.dao.WeightDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until the matching accessor's first call; volatile so the unlocked
   * null check in that accessor sees an instance another thread published under the lock.
   */
  private volatile WeightDao _weightDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile PresetDao _presetExercisesDao;

  private volatile RunningDao _runningDao;

  private volatile PaymentDao _paymentDao;

  private volatile PresetDifficultyDao _presetDifficultyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 5 is the schema version this delegate describes; the first string passed after the
    // delegate must equal the value createAllTables stores in room_master_table, and
    // RoomOpenHelper compares the two on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WeightData`");
        _db.execSQL("DROP TABLE IF EXISTS `Exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `PresetExercises`");
        _db.execSQL("DROP TABLE IF EXISTS `Payment`");
        _db.execSQL("DROP TABLE IF EXISTS `Running`");
        _db.execSQL("DROP TABLE IF EXISTS `PresetDifficulty`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeightData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `typeId` INTEGER NOT NULL, `countM` INTEGER NOT NULL, `countW` INTEGER NOT NULL, `durationM` INTEGER NOT NULL, `durationW` INTEGER NOT NULL, `caloriesM` REAL NOT NULL, `caloriesW` REAL NOT NULL, `animationName` TEXT, `videoId` TEXT, `relax` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PresetExercises` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `custom` INTEGER NOT NULL, `days30` INTEGER NOT NULL, `challenge` INTEGER NOT NULL, `exercises` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `orderId` TEXT, `time` INTEGER NOT NULL, `price` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Running` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `kcal` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PresetDifficulty` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `presetId` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL)");
        // room_master_table keeps one row under a fixed id; INSERT OR REPLACE overwrites that row
        // instead of adding a second one, so a later read finds exactly one identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ad4b2c44949c33366cda295be69e8bb')");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is initialized so the tracker and
        // the callbacks that follow work on the open database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 3 equals the number of columns put into the map.
        final HashMap<String, TableInfo.Column> _columnsWeightData = new HashMap<String, TableInfo.Column>(3);
        _columnsWeightData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWeightData.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsWeightData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightData = new TableInfo("WeightData", _columnsWeightData, _foreignKeysWeightData, _indicesWeightData);
        final TableInfo _existingWeightData = TableInfo.read(_db, "WeightData");
        // A table missing from the file reads back with no columns, so it fails this comparison as
        // well.
        if (! _infoWeightData.equals(_existingWeightData)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightData(workout.street.sportapp.database.entity.WeightData).\n"
                  + " Expected:\n" + _infoWeightData + "\n"
                  + " Found:\n" + _existingWeightData);
        }
        // Exercise expects 15 columns; difficulty is the one MIGRATION_4_5 adds, and because it is
        // expected NOT NULL, a migrated file passes only if the column was added with NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(15);
        _columnsExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExercise.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsExercise.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsExercise.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("countM", new TableInfo.Column("countM", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("countW", new TableInfo.Column("countW", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("durationM", new TableInfo.Column("durationM", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("durationW", new TableInfo.Column("durationW", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("caloriesM", new TableInfo.Column("caloriesM", "REAL", true, 0, null, 1));
        _columnsExercise.put("caloriesW", new TableInfo.Column("caloriesW", "REAL", true, 0, null, 1));
        _columnsExercise.put("animationName", new TableInfo.Column("animationName", "TEXT", false, 0, null, 1));
        _columnsExercise.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
        _columnsExercise.put("relax", new TableInfo.Column("relax", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercise = new TableInfo("Exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final TableInfo _existingExercise = TableInfo.read(_db, "Exercise");
        if (! _infoExercise.equals(_existingExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "Exercise(workout.street.sportapp.database.entity.Exercise).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        // PresetExercises has no AUTOINCREMENT on id in createAllTables, but it is still expected
        // as primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsPresetExercises = new HashMap<String, TableInfo.Column>(7);
        _columnsPresetExercises.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPresetExercises.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPresetExercises.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPresetExercises.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, 1));
        _columnsPresetExercises.put("days30", new TableInfo.Column("days30", "INTEGER", true, 0, null, 1));
        _columnsPresetExercises.put("challenge", new TableInfo.Column("challenge", "INTEGER", true, 0, null, 1));
        _columnsPresetExercises.put("exercises", new TableInfo.Column("exercises", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresetExercises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresetExercises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresetExercises = new TableInfo("PresetExercises", _columnsPresetExercises, _foreignKeysPresetExercises, _indicesPresetExercises);
        final TableInfo _existingPresetExercises = TableInfo.read(_db, "PresetExercises");
        if (! _infoPresetExercises.equals(_existingPresetExercises)) {
          return new RoomOpenHelper.ValidationResult(false, "PresetExercises(workout.street.sportapp.database.entity.PresetExercises).\n"
                  + " Expected:\n" + _infoPresetExercises + "\n"
                  + " Found:\n" + _existingPresetExercises);
        }
        // Payment keeps productId and orderId nullable (notNull false), while time and price must
        // be present.
        final HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<String, TableInfo.Column>(5);
        _columnsPayment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPayment.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
        _columnsPayment.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsPayment.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsPayment.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayment = new TableInfo("Payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
        final TableInfo _existingPayment = TableInfo.read(_db, "Payment");
        if (! _infoPayment.equals(_existingPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "Payment(workout.street.sportapp.database.entity.Payment).\n"
                  + " Expected:\n" + _infoPayment + "\n"
                  + " Found:\n" + _existingPayment);
        }
        // Running expects five non-null INTEGER columns; any type change in the entity must also
        // change this map.
        final HashMap<String, TableInfo.Column> _columnsRunning = new HashMap<String, TableInfo.Column>(5);
        _columnsRunning.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRunning.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsRunning.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsRunning.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsRunning.put("kcal", new TableInfo.Column("kcal", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunning = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunning = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunning = new TableInfo("Running", _columnsRunning, _foreignKeysRunning, _indicesRunning);
        final TableInfo _existingRunning = TableInfo.read(_db, "Running");
        if (! _infoRunning.equals(_existingRunning)) {
          return new RoomOpenHelper.ValidationResult(false, "Running(workout.street.sportapp.database.entity.Running).\n"
                  + " Expected:\n" + _infoRunning + "\n"
                  + " Found:\n" + _existingRunning);
        }
        // PresetDifficulty is checked like the other tables, so the table built by MIGRATION_4_5
        // must read back with these three non-null INTEGER columns and id as its primary key.
        final HashMap<String, TableInfo.Column> _columnsPresetDifficulty = new HashMap<String, TableInfo.Column>(3);
        _columnsPresetDifficulty.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPresetDifficulty.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 0, null, 1));
        _columnsPresetDifficulty.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresetDifficulty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresetDifficulty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresetDifficulty = new TableInfo("PresetDifficulty", _columnsPresetDifficulty, _foreignKeysPresetDifficulty, _indicesPresetDifficulty);
        final TableInfo _existingPresetDifficulty = TableInfo.read(_db, "PresetDifficulty");
        if (! _infoPresetDifficulty.equals(_existingPresetDifficulty)) {
          return new RoomOpenHelper.ValidationResult(false, "PresetDifficulty(workout.street.sportapp.database.entity.PresetDifficulty).\n"
                  + " Expected:\n" + _infoPresetDifficulty + "\n"
                  + " Found:\n" + _existingPresetDifficulty);
        }
        // Reached only after all six tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8ad4b2c44949c33366cda295be69e8bb", "1d53541f5107771fc358a71b6d7a0c39");
    // The delegate is wrapped in a SQLite configuration that uses the context and database name
    // from Room's configuration. The configured factory then builds the helper, which opens the
    // file only on first access.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps start empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The varargs names are the tables whose writes notify observers; they must match the table
    // set in createAllTables, or changes to a missing table go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WeightData","Exercise","PresetExercises","Payment","Running","PresetDifficulty");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WeightData`");
      _db.execSQL("DELETE FROM `Exercise`");
      _db.execSQL("DELETE FROM `PresetExercises`");
      _db.execSQL("DELETE FROM `Payment`");
      _db.execSQL("DELETE FROM `Running`");
      _db.execSQL("DELETE FROM `PresetDifficulty`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, and it commits only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main database file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so space is reclaimed only when no enclosing
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WeightDao weightDao() {
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDaoImpl(this);
        }
        return _weightDao;
      }
    }
  }

  @Override
  public ExerciseDao exerciseDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDaoImpl(this);
        }
        return _exerciseDao;
      }
    }
  }

  @Override
  public PresetDao presetExercisesDao() {
    if (_presetExercisesDao != null) {
      return _presetExercisesDao;
    } else {
      synchronized(this) {
        if(_presetExercisesDao == null) {
          _presetExercisesDao = new PresetExerciseDaoImpl(this);
        }
        return _presetExercisesDao;
      }
    }
  }

  @Override
  public RunningDao runningDao() {
    if (_runningDao != null) {
      return _runningDao;
    } else {
      synchronized(this) {
        if(_runningDao == null) {
          _runningDao = new RunningDaoImpl(this);
        }
        return _runningDao;
      }
    }
  }

  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDaoImpl(this);
        }
        return _paymentDao;
      }
    }
  }

  @Override
  public PresetDifficultyDao presetDifficultyDao() {
    if (_presetDifficultyDao != null) {
      return _presetDifficultyDao;
    } else {
      synchronized(this) {
        if(_presetDifficultyDao == null) {
          _presetDifficultyDao = new PresetDifficultyDaoImpl(this);
        }
        return _presetDifficultyDao;
      }
    }
  }
}
