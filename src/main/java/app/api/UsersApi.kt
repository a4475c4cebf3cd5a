/*
 * Declares the user account endpoints: sign-up and login both return Secrets, most other calls put
 * the user id in the path, and the check-* lookups pass their value as query parameters. Most
 * bodies are free-form maps, while the phone code and password-reset calls send form-encoded
 * fields instead. Several replies are typed Any, which leaves their content for the caller to
 * interpret.
 */
package app.api

import com.garlenex.model.models.Response
import com.garlenex.model.models.user.Invitation
import com.garlenex.model.models.user.Secrets
import com.garlenex.model.models.user.User
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface UsersApi {
    @POST("users")
    suspend fun createUser(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Secrets>

    @GET("users/{userId}/get_data")
    suspend fun getUserData(
        @Path("userId") userId: String,
    ): Response<Any>

    @GET("check-phone")
    suspend fun checkPhone(
        @Query("phone") phone: String,
    ): Response<Any>

    @FormUrlEncoded
    @POST("users/{userId}/phone_code/generate")
    suspend fun generatePhoneCode(
        @Path("userId") userId: String,
        @Field("telephone") telephone: String,
    ): Response<Any>

    @POST("users/{userId}/geoloc")
    suspend fun updateGeoloc(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>

    @GET("check-email")
    suspend fun checkEmail(
        @Query("email") email: String,
    ): Response<Any>

    @DELETE("users/{userId}")
    suspend fun deleteUser(
        @Path("userId") userId: String,
    ): Response<Any>

    @GET("check-invitation-code")
    suspend fun checkInvitationCode(
        @Query("email") email: String,
        @Query("invitation_code") invitationCode: String,
    ): Response<Invitation>

    @GET("users/{userId}/check-token")
    suspend fun checkToken(
        @Path("userId") userId: String,
    ): Response<Any>

    /**
     * The values of the login map are Any rather than Any?, so callers cannot put null values into
     * it.
     */
    @POST("login")
    suspend fun login(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<Secrets>

    /**
     * Retrofit binds the path by the annotation name, so the Kotlin parameter id still fills
     * {userId}; getUser, updateUser and deleteUser all share this path and differ only by HTTP
     * method.
     */
    @GET("users/{userId}")
    suspend fun getUser(
        @Path("userId") id: String,
    ): Response<User>

    @POST("users/{userId}")
    suspend fun updateUser(
        @Path("userId") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>

    @FormUrlEncoded
    @POST("users/{userId}/phone_code/validate")
    suspend fun validatePhoneCode(
        @Path("userId") userId: String,
        @Field("phone_code") code: String,
    ): Response<Any>

    @FormUrlEncoded
    @POST("forgot_password")
    suspend fun forgotPassword(
        @Field("email") email: String,
    ): Response<Any>

    @POST("users/{userId}/devices")
    suspend fun registerDevice(
        @Path("userId") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>
}
