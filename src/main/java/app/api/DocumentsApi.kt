package app.api

import com.garlenex.model.models.Response
import com.garlenex.model.models.userFile.DocumentStatuses
import com.garlenex.model.models.userFile.IxsafenToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Identity document endpoints for a user; uploads take untyped map bodies.
 */
interface DocumentsApi {
    @POST("users/{userId}/national_id")
    suspend fun uploadNationalId(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>

    /**
     * Ixsafen uploads go to their own path, distinct from the national id upload.
     */
    @POST("users/{userId}/ixsafen/documents")
    suspend fun uploadIxsafenDocument(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Any>

    @GET("users/{userId}/documents")
    suspend fun getDocumentStatuses(
        @Path("userId") userId: String,
    ): Response<DocumentStatuses>

    /**
     * Fetches a token for the Ixsafen flow; the caller must hold a user id first.
     */
    @GET("users/{userId}/ixsafen/token")
    suspend fun getIxsafenToken(
        @Path("userId") userId: String,
    ): Response<IxsafenToken>
}
