/*
 * One payment entry, used both in UserRequest bodies and in UserResponse replies, so the same keys
 * id, oId, time and price serve both directions.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

public class PaymentItem {

    @SerializedName("id")
    private String id;

    @SerializedName("oId")
    private String orderId;

    @SerializedName("time")
    private long time;

    @SerializedName("price")
    private float price;


    /**
     * Stores the values as passed, without any checks.
     */
    public PaymentItem(String id, String orderId, long time, float price) {
        this.id = id;
        this.orderId = orderId;
        this.time = time;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getTime() {
        return time;
    }

    public float getPrice() {
        return price;
    }

}
