/*
 * Outgoing JSON body for submitPurchase: Gson writes each field under its serialized name, so
 * storeId and modelId are sent as sId and mId.
 */
package workout.street.sportapp.api.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseRequest {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("productId")
    private String productId;

    @SerializedName("sId")
    private int storeId;

    @SerializedName("mId")
    private int modelId;

    @SerializedName("price")
    private float price;

    @SerializedName("time")
    private long time;

    @SerializedName("token")
    private String token;


    /**
     * Every field is set here and none has a setter, so an instance's contents are fixed once it
     * is built.
     */
    public PurchaseRequest(String orderId, String productId, int storeId, int modelId,
                           float price, long time, String token) {

        this.orderId = orderId;
        this.productId = productId;
        this.storeId = storeId;
        this.modelId = modelId;
        this.price = price;
        this.time = time;
        this.token = token;

    }

}
