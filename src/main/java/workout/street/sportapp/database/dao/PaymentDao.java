/*
 * Declares blocking access to stored purchase records: read all, insert returning row ids, and
 * delete.
 */
package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.PurchaseRecord;

public interface PaymentDao {

    List<PurchaseRecord> getAll();

    List<Long> insert(PurchaseRecord... purchaseRecords);

    void delete(PurchaseRecord... record);

}
