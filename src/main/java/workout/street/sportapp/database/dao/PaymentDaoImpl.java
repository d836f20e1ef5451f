package workout.street.sportapp.database.dao;

import android.database.Cursor;

import androidx.j.a.f_2;
import androidx.room.j;
import androidx.room.m;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.database.entity.PurchaseRecord;

public final class PaymentDaoImpl implements PaymentDao {
    private final j database;

    private final androidx.room.c_2<PurchaseRecord> insertionAdapter;

    private final androidx.room.b_2<PurchaseRecord> deletionAdapter;

    public PaymentDaoImpl(j database) {
        this.database = database;
        insertionAdapter = new androidx.room.c_2<PurchaseRecord>(database) {
            @Override
            public String a() {
                // OR REPLACE means a record whose id already exists overwrites that row; an id of
                // 0 is bound as NULL.
                return "INSERT OR REPLACE INTO `Payment` (`id`,`productId`,`orderId`,`time`,`price`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, PurchaseRecord value) {
                // productId is bound from c() and orderId from b(), so keep that pairing if the
                // getters change.
                stmt.a(1, value.a());
                if (value.c() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.c());
                }
                if (value.b() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.b());
                }
                stmt.a(4, value.d());
                stmt.a(5, value.e());
            }
        };
        deletionAdapter = new androidx.room.b_2<PurchaseRecord>(database) {
            @Override
            public String a() {
                return "DELETE FROM `Payment` WHERE `id` = ?";
            }

            @Override
            public void a(f_2 stmt, PurchaseRecord value) {
                stmt.a(1, value.a());
            }
        };
    }

    @Override
    public List<PurchaseRecord> getAll() {
        final m _statement = m.a("SELECT * FROM Payment", 0);
        database.f();
        final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
            final int _cursorIndexOfProductId = androidx.room.b.b_2.a(_cursor, "productId");
            final int _cursorIndexOfOrderId = androidx.room.b.b_2.a(_cursor, "orderId");
            final int _cursorIndexOfTime = androidx.room.b.b_2.a(_cursor, "time");
            final int _cursorIndexOfPrice = androidx.room.b.b_2.a(_cursor, "price");
            final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item_productId = _cursor.getString(_cursorIndexOfProductId);
                final String _item_orderId = _cursor.getString(_cursorIndexOfOrderId);
                final long _item_time = _cursor.getLong(_cursorIndexOfTime);
                final float _item_price = _cursor.getFloat(_cursorIndexOfPrice);
                final PurchaseRecord _item = new PurchaseRecord(_item_productId,_item_orderId,_item_time,_item_price);
                // The id is not a constructor argument, so it is set after construction.
                _item.a(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query object are both released on every path.
            _cursor.close();
            _statement.a();
        }
    }

    @Override
    public List<Long> insert(final PurchaseRecord... purchaseRecords) {
        database.f();
        // The order is g, then the insert, then k; a throwing insert skips k, while h in finally
        // always runs.
        database.g();
        try {
            final List<Long> _result = insertionAdapter.b(purchaseRecords);
            database.k();
            return _result;
        } finally {
            database.h();
        }
    }

    @Override
    public void delete(final PurchaseRecord... record) {
        database.f();
        database.g();
        try {
            // Rows are matched on id alone, and an id with no row is passed over without error.
            deletionAdapter.a(record);
            database.k();
        } finally {
            database.h();
        }
    }
}
