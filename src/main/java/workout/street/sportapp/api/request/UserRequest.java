/*
 * Outgoing JSON body for updateUser, carrying the user profile fields together with the payment
 * list, the pro expiry value, the referral count and the referral string. Its keys match the ones
 * UserResponse reads, except that it has no isNew or refCode key.
 */
package workout.street.sportapp.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import workout.street.sportapp.api.response.PaymentItem;

public class UserRequest {

    @SerializedName("gender")
    private int gender;

    @SerializedName("mld")
    private int mld;

    @SerializedName("name")
    private String name;

    @SerializedName("weight")
    private int weight;

    @SerializedName("sld")
    private int sld;

    @SerializedName("height")
    private int height;

    @SerializedName("yearOfBirth")
    private int yearOfBirth;

    /**
     * Reuses PaymentItem, so each entry is written with the keys id, oId, time and price.
     */
    @SerializedName("paymentList")
    private List<PaymentItem> paymentList;

    @SerializedName("expirePro")
    private long expirePro;

    @SerializedName("refCount")
    private int refCount;

    @SerializedName("referral")
    private String referral;




    // refCode is accepted but not stored or sent
    public UserRequest(int gender,
                       int mld,
                       String name,
                       int weight,
                       int sld,
                       int height,
                       int yearOfBirth,
                       List<PaymentItem> paymentList,
                       long expirePro,
                       int refCount,
                       String refCode,
                       String referral) {
        // All eleven stored fields are assigned here, and there are no setters, so the object is
        // sent exactly as built.
        this.gender = gender;
        this.mld = mld;
        this.name = name;
        this.weight = weight;
        this.sld = sld;
        this.height = height;
        this.yearOfBirth = yearOfBirth;
        this.paymentList = paymentList;
        this.expirePro = expirePro;
        this.refCount = refCount;
        this.referral = referral;
    }



}
