/*
 * Parses a Retrofit HttpException's error body with Gson into the app's Response model, or gives
 * null when there is no body.
 */
package app.util

import com.garlenex.model.models.Response
import java.io.IOException
import retrofit2.HttpException

val HttpException.response: Response<*>?
    @Throws(IOException::class)
    get() = response()?.errorBody()?.string()?.let {
        com.google.gson.Gson().fromJson(it, Response::class.java)
    }
