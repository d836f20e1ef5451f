/*
 * Reply to getRegistration: the user object under result, plus success and error, and only the
 * user object has a getter.
 */
package workout.street.sportapp.api.response;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("result")
    private UserResponse result;


    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private String error;


    /**
     * Null when the JSON has no result key.
     */
    public UserResponse getResult() {
        return result;
    }


    @Override
    public String toString() {
        return "RegisterUserResponse{" +
                "userResponse = '" + result + '\'' +
                ",success = '" + success + '\'' +
                ",error = '" + error + '\'' +
                "}";
    }

}
