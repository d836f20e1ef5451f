/*
 * Reply to checkReferral; keys missing from the JSON leave success false and refCount zero.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

public class CheckResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("refCount")
    private int refCount;


    public boolean isSuccess() {
        return success;
    }

    public int getRefCount() {
        return refCount;
    }

}
