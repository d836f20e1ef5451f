/*
 * User profile returned under result in RegisterResponse. Gson fills the fields by their
 * serialized names. Apart from setPaymentList every member only reads, so the payment list is the
 * one part callers can replace after parsing. Compared with UserRequest it adds isNew and refCode.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserResponse {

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

    @SerializedName("paymentList")
    private List<PaymentItem> paymentList;

    /**
     * Read through isNew(); false when the key is absent.
     */
    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("expirePro")
    private long expirePro;

    @SerializedName("referral")
    private String referral;

    @SerializedName("refCode")
    private String refCode;

    @SerializedName("refCount")
    private int refCount;



    public int getGender() {
        return gender;
    }

    /**
     * Stores the given list reference as is, replacing the parsed one.
     */
    public void setPaymentList(List<PaymentItem> paymentList) {
        this.paymentList = paymentList;
    }

    public int getMld() {
        return mld;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public int getSld() {
        return sld;
    }

    public int getHeight() {
        return height;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }

    /**
     * Null if the reply had no paymentList key.
     */
    public List<PaymentItem> getPaymentList() {
        return paymentList;
    }

    public boolean isNew() {
        return isNew;
    }

    public long getExpirePro() {
        return expirePro;
    }

    public String getReferral() {
        return referral;
    }

    public String getRefCode() {
        return refCode;
    }

    public int getRefCount() {
        return refCount;
    }

    /**
     * Prints only the profile fields and the payment list; isNew, expirePro, referral, refCode and
     * refCount are left out.
     */
    @Override
    public String toString() {
        return "UserResponse{" +
                "gender = '" + gender + '\'' +
                ",mld = '" + mld + '\'' +
                ",name = '" + name + '\'' +
                ",weight = '" + weight + '\'' +
                ",sld = '" + sld + '\'' +
                ",height = '" + height + '\'' +
                ",yearOfBirth = '" + yearOfBirth + '\'' +
                ",paymentList = '" + paymentList + '\'' +
                "}";
    }

}
