/*
 * Opens the greenDAO database and, on a schema upgrade, runs the migrations from getMigrations in
 * ascending version order, each one whose version is above the stored version.
 */
package workout.street.sportapp.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import workout.street.sportapp.model.DaoMaster;

public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    private List<Migration> getMigrations() {
        List<Migration> migrations = new ArrayList<>();

        // Sorting by getVersion puts earlier schema steps first, so a later migration can rely on
        // the tables an earlier one changed.
        Collections.sort(migrations, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Migration migration1 = (Migration) o1;
                Migration migration2 = (Migration) o2;
                return migration1.getVersion().compareTo(migration2.getVersion());
            }
        });
        return migrations;
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        List<Migration> migrations = getMigrations();
        for (Migration migration : migrations) {
            // newVersion is not read; with oldVersion 2, migrations for versions 3 and 4 run and
            // the one for version 2 is skipped.
            if (oldVersion < migration.getVersion()) {
                migration.migrate(db);
            }
        }
    }

    private interface Migration {
        Integer getVersion();

        void migrate(Database db);
    }
}
