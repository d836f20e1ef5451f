/*
 * Reply to getPurchaseData, wrapping a PurchaseData object with a success flag and an error
 * string.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

public class DataResponse {

    @SerializedName("data")
    private PurchaseData data;

    @SerializedName("success")
    private boolean success;

    /**
     * Has no getter, so the error text can only be reached through toString.
     */
    @SerializedName("error")
    private String error;


    /**
     * Null when the JSON has no data key.
     */
    public PurchaseData getData() {
        return data;
    }


    public boolean isSuccess() {
        return success;
    }


    @Override
    public String toString() {
        return "DataResponse{" +
                "data = '" + data + '\'' +
                ",success = '" + success + '\'' +
                ",error = '" + error + '\'' +
                "}";
    }

}
