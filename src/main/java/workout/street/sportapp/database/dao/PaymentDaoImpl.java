/*
 * Implements PaymentDao over the Payment table of a Room database, and every method runs
 * synchronously on the caller's thread. insert and delete each wrap their adapter in one
 * transaction. getAll reads the same five columns that insert binds, so a change on one side needs
 * the same change on the other.
 */
package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.database.entity.PurchaseRecord;

public final class PaymentDaoImpl implements PaymentDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PurchaseRecord> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<PurchaseRecord> deletionAdapter;

    public PaymentDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<PurchaseRecord>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a record whose id already exists overwrites that row instead of
                // failing. An id of 0 becomes NULL through nullif, so SQLite can assign a new id.
                return "INSERT OR REPLACE INTO `Payment` (`id`,`productId`,`orderId`,`time`,`price`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseRecord value) {
                // productId is bound from getProductId() and orderId from getOrderId(), so keep that
                // pairing if the getters change.
                stmt.bindLong(1, value.getId());
                if (value.getProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductId());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderId());
                }
                // Purchase time is stored as a long and price as a double; getAll reads them back
                // with getLong and getFloat.
                stmt.bindLong(4, value.getPurchaseTime());
                stmt.bindDouble(5, value.getPrice());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PurchaseRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Payment` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseRecord value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public List<PurchaseRecord> getAll() {
        // Taken from Room's query pool and returned in finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Payment", 0);
        // Throws if called inside a suspending transaction, because this read blocks the caller.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item_productId = _cursor.getString(_cursorIndexOfProductId);
                final String _item_orderId = _cursor.getString(_cursorIndexOfOrderId);
                final long _item_time = _cursor.getLong(_cursorIndexOfTime);
                final float _item_price = _cursor.getFloat(_cursorIndexOfPrice);
                // The constructor takes no id, so the stored id is applied with setId. delete
                // relies on that id to match the row.
                final PurchaseRecord _item = new PurchaseRecord(_item_productId,_item_orderId,_item_time,_item_price);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insert(final PurchaseRecord... purchaseRecords) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One row id per record, in argument order, including rows that replaced an existing
            // one.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(purchaseRecords);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final PurchaseRecord... record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the id-matched DELETE once per record. A record whose id is not in the table
            // removes nothing and raises no error. The removed-row count that handleMultiple
            // returns is dropped.
            deletionAdapter.handleMultiple(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
