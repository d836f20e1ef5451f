/*
 * Flat set of fourteen numeric values from the purchase data, each under a fixed JSON key. The
 * keys begin with digits, which Java identifiers cannot, so every field carries a SerializedName
 * that links the key to a spelled-out field name. There are no getters, so toString is the only
 * code here that reads the values.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

public class SkuInfo {

    /**
     * The field order does not follow the key numbering; Gson matches by name, so the order has no
     * effect when parsing.
     */
    @SerializedName("1_subscribe_1")
    private double oneSubscribe1;

    @SerializedName("1_subscribe_2")
    private double oneSubscribe2;

    @SerializedName("2_subscribe_2")
    private double twoSubscribe2;

    @SerializedName("3_subscribe_1")
    private double threeSubscribe1;

    @SerializedName("3_purchase_pushups")
    private double threePurchasePushups;

    @SerializedName("3_subscribe_2")
    private double threeSubscribe2;

    @SerializedName("3_purchase_buttocks")
    private double threePurchaseButtocks;

    @SerializedName("4_subscribe_2")
    private double fourSubscribe2;

    @SerializedName("4_subscribe_1")
    private double fourSubscribe1;

    @SerializedName("1_purchase_pushups")
    private double onePurchasePushups;

    @SerializedName("1_purchase_weightloss")
    private double onePurchaseWeightloss;

    @SerializedName("1_purchase_buttocks")
    private double onePurchaseButtocks;

    @SerializedName("3_purchase_weightloss")
    private double threePurchaseWeightloss;

    @SerializedName("2_subscribe_1")
    private double twoSubscribe1;


    /**
     * Each label repeats the JSON key rather than the field name, in declaration order, and a key
     * missing from the JSON prints as 0.0.
     */
    @Override
    public String toString() {
        return "Sku{" +
                "1_subscribe_1 = '" + oneSubscribe1 + '\'' +
                ",1_subscribe_2 = '" + oneSubscribe2 + '\'' +
                ",2_subscribe_2 = '" + twoSubscribe2 + '\'' +
                ",3_subscribe_1 = '" + threeSubscribe1 + '\'' +
                ",3_purchase_pushups = '" + threePurchasePushups + '\'' +
                ",3_subscribe_2 = '" + threeSubscribe2 + '\'' +
                ",3_purchase_buttocks = '" + threePurchaseButtocks + '\'' +
                ",4_subscribe_2 = '" + fourSubscribe2 + '\'' +
                ",4_subscribe_1 = '" + fourSubscribe1 + '\'' +
                ",1_purchase_pushups = '" + onePurchasePushups + '\'' +
                ",1_purchase_weightloss = '" + onePurchaseWeightloss + '\'' +
                ",1_purchase_buttocks = '" + onePurchaseButtocks + '\'' +
                ",3_purchase_weightloss = '" + threePurchaseWeightloss + '\'' +
                ",2_subscribe_1 = '" + twoSubscribe1 + '\'' +
                "}";
    }

}
