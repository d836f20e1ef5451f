/*
 * Purchase details inside DataResponse: the mID and sID numbers plus a SkuInfo object, with only
 * the model id exposed by a getter.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

public class PurchaseData {

    @SerializedName("mID")
    private int modelId;

    @SerializedName("sku")
    private SkuInfo sku;

    @SerializedName("sID")
    private int storeId;


    public int getModelId() {
        return modelId;
    }

    /**
     * Labels use the JSON key names, not the field names.
     */
    @Override
    public String toString() {
        return "Data{" +
                "mID = '" + modelId + '\'' +
                ",sku = '" + sku + '\'' +
                ",sID = '" + storeId + '\'' +
                "}";
    }

}
