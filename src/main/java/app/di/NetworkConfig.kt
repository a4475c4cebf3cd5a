/*
 * Builds the Koin networking graph: one shared OkHttpClient and two Retrofit instances that both
 * reuse it. Each request passes through the client's interceptors in the order they were added.
 * First a connectivity check fails fast when offline, then a User-Agent header is added, then an
 * auth_key header chosen from the request URL and the stored access token. The interceptors
 * resolve baseURL, the agent string and UserRepository from Koin on every request, not once.
 */
package app.di

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.GsonBuilder
import com.garlenex.model.exceptions.NoConnectivityException
import com.garlenex.model.models.wallet.TransactionPayload
import com.garlenex.model.models.wallet.TransactionPayloadDeserializer
import app.util.getPackageInfoCompat
import app.util.isNetworkAvailable
import org.joda.time.DateTime as DateBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.repository.UserRepository
import com.garlenex.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.DateTimeDeserializer

/**
 * Paths under the backend base URL, checked against the request URL to pick the auth key.
 */
val errorAndFaqUrls = listOf("errors/list", "faq/", "check-phone", "check-invitation-code", "check-email")

/**
 * Compared by exact equality with base URL plus path, so a query string or an extra segment sends
 * that request down the token branch instead.
 */
val loginUrls = listOf("login", "forgot_password", "users", "countries")

val networkModule: Module = module {
    // A single, so every injection shares one client with one interceptor chain and one cache
    // over the cache directory.
    single {
        // Each timeout is one minute. Interceptors run in the order they were added, so
        // connectivity is checked before any header is attached.
        OkHttpClient.Builder()
            .connectTimeout(1L, TimeUnit.MINUTES)
            .readTimeout(1L, TimeUnit.MINUTES)
            .writeTimeout(1L, TimeUnit.MINUTES)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Throwing here aborts the call before it reaches the network or the cache, so
                    // callers see NoConnectivityException rather than a socket error.
                    if (androidContext().isNetworkAvailable()) {
                        return chain.proceed(chain.request())
                    } else {
                        throw NoConnectivityException()
                    }
                }
            })
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The agent string is a single, so this lookup returns the same value for
                    // every request.
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("User-Agent", get<String>(named("USER_AGENT")))
                            .build()
                    )
                }
            })
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val endpointUrl = chain.request().url.toString()
                    val baseUrl = get<String>(named("baseURL"))
                    // Read inside intercept, so a token saved or cleared after the client is built
                    // applies to the very next request.
                    val accessToken = get<UserRepository>().getSecrets()?.accessToken
                    val loginKey = "<AUTH_KEY>"
                    // Public endpoints always use the static key; others use the user's token when present
                    val authKey = when {
                        // Example: with base B, a request to exactly B + "login" gets the static
                        // key, while B + "users/5" fails this exact test and falls through to the
                        // token branch.
                        loginUrls.any { endpointUrl == baseUrl + it } -> loginKey
                        // Substring match, so B + "faq/12" or a check-phone URL with a query
                        // string still gets the static key.
                        errorAndFaqUrls.any { endpointUrl.contains(baseUrl + it) } -> loginKey
                        else -> {
                            // With no saved secrets or a null token, the static key is still sent,
                            // so the header is never left out.
                            accessToken ?: loginKey
                        }
                    }

                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("auth_key", authKey)
                            .build()
                    )
                }
            })
            .cache(Cache(File(androidApplication().cacheDir, "http_cache"), 52428800L))
            .build()
    }

    // Built eagerly when the module is declared and used only by appRetrofit, whose responses can
    // then parse TransactionPayload and Joda DateTime fields.
    val gson = GsonBuilder()
        .registerTypeAdapter(TransactionPayload::class.java, TransactionPayloadDeserializer())
        .registerTypeAdapter(DateBuilder::class.java, DateTimeDeserializer())
        .create()

    single(named("appRetrofit")) {
        Retrofit.Builder()
            .baseUrl(get<String>(named("baseURL")))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    // Shares the same client, so its calls pass through the same interceptors, but it uses a
    // default Gson without the custom adapters.
    single(named("googleRetrofit")) {
        Retrofit.Builder()
            .baseUrl(get<String>(named("googleBaseURL")))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Computed once on first injection, then reused for every request by the header interceptor.
    single(named("USER_AGENT")) {
        val userAgentString = androidContext().getString(R.string.consumer_user_agent)
        val systemVersion = android.os.Build.VERSION.RELEASE

        // If the package lookup fails, a fixed 0.0.0 version and build 0 keep the header in the
        // same shape.
        try {
            androidContext().getPackageInfoCompat().let { pInfo ->
                "$userAgentString/${pInfo.versionName} (${pInfo.packageName}; build:${
                    PackageInfoCompat.getLongVersionCode(pInfo)
                }; Android $systemVersion) OkHttp/4.11.0"
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            "$userAgentString/0.0.0 (none; build:0; Android $systemVersion) OkHttp/4.11.0"
        }
    }
}
