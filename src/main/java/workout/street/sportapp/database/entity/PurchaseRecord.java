/*
 * Carries one stored purchase: product id, order id, purchase time and price are fixed when the
 * object is built, and only the row id can change afterwards.
 */
package workout.street.sportapp.database.entity;

/**
 * One row of the Room table "Payment": a purchase the user made.
 */
public class PurchaseRecord {

    /**
     * Stays 0 on a new record until setId is called; the other fields have no setters.
     */
    private int id;
    private final String productId;
    private final String orderId;
    private final long purchaseTime;
    private final float price;

    public PurchaseRecord(String productId, String orderId, long purchaseTime, float price) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public float getPrice() {
        return price;
    }
}
