/*
 * Declares the server endpoints as a Retrofit interface. Each method fills the token and hash path
 * segments from its arguments and returns a Call, which only sends the request once it is executed
 * or enqueued. Replies are parsed into the response classes, and the two POST methods send their
 * request object as the JSON body.
 */
package workout.street.sportapp.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import workout.street.sportapp.api.request.PurchaseRequest;
import workout.street.sportapp.api.request.UserRequest;
import workout.street.sportapp.api.response.CheckResponse;
import workout.street.sportapp.api.response.DataResponse;
import workout.street.sportapp.api.response.RegisterResponse;

public interface WorkoutApi {

    @GET("/api/v1/ru/{token}/{hash}")
    Call<RegisterResponse> getRegistration(@Path("token") String token,
                                          @Path("hash") String hash);
    /**
     * The refCode argument becomes a third path segment, after token and hash.
     */
    @GET("/api/v1/arc/{token}/{hash}/{refCode}")
    Call<CheckResponse> checkReferral(@Path("token") String token,
                                          @Path("hash") String hash,
                                         @Path("refCode") String refCode);

    /**
     * The reply body is typed as Object, so it is not mapped to any response class.
     */
    @POST("/api/v1/ap/{token}/{hash}")
    Call<Object> submitPurchase(@Path("token") String token,
                            @Path("hash") String hash,
                            @Body PurchaseRequest request);

    @POST("/api/v1/uu/{token}/{hash}")
    Call<Object> updateUser(@Path("token") String token,
                               @Path("hash") String hash,
                               @Body UserRequest request);

    @GET("/api/v1/gd/{token}/{hash}")
    Call<DataResponse> getPurchaseData(@Path("token") String token,
                                     @Path("hash") String hash);

}
