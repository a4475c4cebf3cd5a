/*
 * Wraps the user endpoints of UsersApi and the flags in CacheStore behind one object, keeping the
 * session secrets and the current user in memory. Most network calls are handed to a
 * caller-supplied CachePolicy as a fetch lambda and then resolved with get(). login and createUser
 * also register steps that store the returned Secrets both in the field and in the preferences.
 * getMe reads and fills the user state flow. Login and logout callbacks are held as single
 * listeners, so setting one replaces the previous one.
 */
package app.repository

import app.api.UsersApi
import app.prefs.CacheStore
import app.util2.getDataOrThrow
import com.garlenex.model.models.oblaDex.GeocodeAddress
import com.garlenex.model.models.user.CustomerServiceInformations
import com.garlenex.model.models.user.Invitation
import com.garlenex.model.models.user.Secrets
import com.garlenex.model.models.user.TransportCapacity
import com.garlenex.model.models.user.User
import kotlinx.coroutines.flow.MutableStateFlow

class UserRepository(
    private val userServices: UsersApi,
    private val userPreferences: CacheStore,
    private val requestCachePolicy: RequestCachePolicy
) {
    /**
     * Null until login, createUser or getSecrets fills it; logout and onClear set it back to null.
     */
    private var secrets: Secrets? = null
    var arrivalAddress: GeocodeAddress? = null
    var departureAddress: GeocodeAddress? = null
    var customerServiceInfo: CustomerServiceInformations? = null
    private var loginListener: (() -> Unit)? = null
    private var logoutListener: (() -> Unit)? = null
    /**
     * Holds the loaded user; it is null before getMe fills it and after onClear. userFlow hands
     * out this same MutableStateFlow, so outside code can also emit into it.
     */
    private val currentUser = MutableStateFlow<User?>(null)
    val userFlow: MutableStateFlow<User?>
        get() = currentUser

    /**
     * The email and password go as a plain map body. The lambdas registered with setPutInMemory
     * and setPutInDatabase receive the fetched Secrets, so the session is kept both in this object
     * and in the preferences.
     */
    suspend fun login(cachePolicy: CachePolicy<Secrets>, email: String, password: String) = cachePolicy.setFetchFromNetwork {
        userServices.login(mapOf("email" to email, "password" to password)).getDataOrThrow()
    }.setPutInMemory {
        secrets = it
    }.setPutInDatabase {
        userPreferences.saveSecrets(it)
    }.get()?.also {
        loginListener?.invoke()
    }

    /**
     * Clears secrets in memory and in the preferences but leaves currentUser as it is, unlike
     * onClear, which also emits null and clears all stored preferences. The logout listener runs
     * after both are cleared.
     */
    fun logout() {
        secrets = null
        userPreferences.setSecrets(null)
        logoutListener?.invoke()
    }

    /**
     * Unlike logout, no listener is called here, and the user flow is emptied as well as the
     * secrets.
     */
    suspend fun onClear() {
        secrets = null
        currentUser.emit(null)
        userPreferences.clearAll()
    }

    /**
     * Asks the backend for a copy of the user's data: the request is sent each time, as nothing
     * held in memory stands for it.
     */
    suspend fun sendDataCopy(cachePolicy: CachePolicy<Any>, secrets: Secrets) = cachePolicy.setFetchFromNetwork {
        userServices.getUserData(secrets.userId.toString()).getDataOrThrow()
    }.get()

    fun enableAlerts() {
        userPreferences.setTransactionsRefreshForced(true)
    }

    /**
     * The device fields go into a LinkedHashMap so the key order stays as written. The same map is
     * passed to processBody under the key "setDevice" and is sent as the request body, with a time
     * value of 60_000 * 60 * 24 * 7 = 604,800,000, which still fits in an Int.
     */
    suspend fun setDevice(cachePolicy: CachePolicy<Any>, secrets: Secrets, deviceId: String, manufacturer: String, osVersion: String, appVersion: String) = cachePolicy.setFetchFromNetwork {
        val params: LinkedHashMap<String, Any?> = linkedMapOf("device_name" to deviceId, "os_platform" to manufacturer, "os_version" to osVersion, "app_version" to appVersion)
        requestCachePolicy.processBody("setDevice", params, 60_000 * 60 * 24 * 7) {
            userServices.registerDevice(secrets.userId.toString(), params).getDataOrThrow()
        }
    }.get()

    /**
     * enableSounds writes the account-completed-sent flag, and isSoundsEnabled reads that same
     * flag. enableVibration and isVibrationEnabled share the account-validated-sent flag.
     * enableAlerts and isAlertsEnabled share the transactions-refresh flag with
     * setTransactionsRefreshForced.
     */
    fun enableSounds() {
        userPreferences.setAccountCompletedSent(true)
    }

    fun enableVibration() {
        userPreferences.setAccountValidatedSent(true)
    }

    fun setTransactionsRefreshForced(forced: Boolean) {
        userPreferences.setTransactionsRefreshForced(forced)
    }

    fun setWalletRefreshForced(forced: Boolean) {
        userPreferences.setWalletRefreshForced(forced)
    }

    suspend fun setLocation(cachePolicy: CachePolicy<Any>, secrets: Secrets, latitude: Double, longitude: Double) = cachePolicy.setFetchFromNetwork {
        userServices.updateGeoloc(
            secrets.userId.toString(),
            mapOf(
                "latitude" to latitude,
                "longitude" to longitude
            )
        ).getDataOrThrow()
    }.get()

    fun setOnLoginListener(listener: () -> Unit) {
        loginListener = listener
    }

    fun setOnLogoutListener(listener: () -> Unit) {
        logoutListener = listener
    }

    /**
     * Stores the size through setOblaDexCount; getStoredCount reads it back and may return null.
     */
    fun setMaxCacheSize(size: Int) {
        userPreferences.setOblaDexCount(size)
    }

    /**
     * A null oneSignalId is kept as a null value in the map rather than dropped. The call uses the
     * same processBody pattern as setDevice, under the key "updateOneSignalToken".
     */
    suspend fun updateOneSignalToken(cachePolicy: CachePolicy<Any>, secrets: Secrets, oneSignalId: String?) = cachePolicy.setFetchFromNetwork {
        val params = linkedMapOf<String, Any?>("one_signal_token" to oneSignalId)
        requestCachePolicy.processBody("updateOneSignalToken", params, 60_000 * 60 * 24 * 7) {
            userServices.updateUser(secrets.userId.toString(), params).getDataOrThrow()
        }
    }.get()

    suspend fun setPhoneVerified(isVerified: Boolean) {
        // When no user is loaded, value is null and null is emitted again, so the flag only
        // changes on a user already held.
        currentUser.emit(currentUser.value?.copy(verifiedPhone = isVerified))
    }

    /**
     * Updates the user, then refreshes the in-memory user with the sent values
     */
    suspend fun updateUser(
        cachePolicy: CachePolicy<Any>,
        secrets: Secrets,
        firstName: String? = null,
        lastName: String? = null,
        birthDate: String? = null,
        telephone: String? = null,
        email: String? = null,
        oldPassword: String? = null,
        newPassword: String? = null,
        photo: String? = null,
        subscribeNewsletters: Boolean? = null,
        invitationCode: String? = null,
        deliveryCountry: String? = null,
        transportCapacities: List<TransportCapacity>? = null,
        registrationPlatform: String = "ANDROID",
        galneRex: Boolean? = null,
        citizenship: String? = null,
        homeCountry: String? = null
    ) = cachePolicy.setFetchFromNetwork {
        // Each optional field is added only when non-null, as a one-entry map joined with +, so a
        // null argument sends no key and the server value is left unchanged. registration_platform
        // is always present. For example, firstName "Ana" with everything else null gives
        // {registration_platform=ANDROID, first_name=Ana}. galneRex is sent under the key
        // shopper_policy.
        val params = (mapOf("registration_platform" to registrationPlatform) +
            (firstName?.let { mapOf("first_name" to firstName) }?: mapOf()) +
            (lastName?.let { mapOf("last_name" to lastName) }?: mapOf()) +
            (birthDate?.let { mapOf("birth_date" to birthDate) }?: mapOf()) +
            (telephone?.let { mapOf("telephone" to telephone) }?: mapOf()) +
            (email?.let { mapOf("email" to email) }?: mapOf()) +
            (oldPassword?.let { mapOf("old_password" to oldPassword) }?: mapOf()) +
            (newPassword?.let { mapOf("new_password" to newPassword) }?: mapOf()) +
            (photo?.let { mapOf("photo" to photo) }?: mapOf()) +
            (subscribeNewsletters?.let { mapOf("subscribe_newsletters" to subscribeNewsletters) }?: mapOf()) +
            (invitationCode?.let { mapOf("invitation_code" to invitationCode) }?: mapOf()) +
            (deliveryCountry?.let { mapOf("delivery_country" to deliveryCountry) }?: mapOf()) +
            (transportCapacities?.let { mapOf("transport_capacities" to transportCapacities) }?: mapOf()) +
            (galneRex?.let { mapOf("shopper_policy" to it) }?: mapOf()) +
            (citizenship?.let { mapOf("citizenship" to citizenship) }?: mapOf()) +
            (homeCountry?.let { mapOf("home_country" to homeCountry) }?: mapOf()))

        userServices.updateUser(
            secrets.userId.toString(),
            params
        ).getDataOrThrow().also {
            // The in-memory copy is patched only after the request succeeds, and only if a user is
            // already loaded; subscribeNewsletters, galneRex, citizenship and homeCountry are
            // sent but not mirrored here.
            currentUser.value?.let {
                currentUser.emit(it.copy(
                    firstName = firstName ?: it.firstName,
                    lastName = lastName ?: it.lastName,
                    email = email ?: it.email,
                    birthDate = birthDate ?: it.birthDate,
                    telephone = telephone ?: it.telephone,
                    photo = photo ?: it.photo,
                    invitationCode = invitationCode ?: it.invitationCode,
                    deliveryCountry = deliveryCountry ?: it.deliveryCountry,
                    transportCapacities = transportCapacities ?: it.transportCapacities
                ))
            }
        }
    }.get()

    /**
     * Follows the same processBody pattern as updateOneSignalToken, with the key
     * "updateUserLocale" and a single user_locale entry.
     */
    suspend fun updateUserLocale(cachePolicy: CachePolicy<Any>, secrets: Secrets, userLocale: String) = cachePolicy.setFetchFromNetwork {
        val params = linkedMapOf<String, Any?>("user_locale" to userLocale)
        requestCachePolicy.processBody("updateUserLocale", params, 60_000 * 60 * 24 * 7) {
            userServices.updateUser(secrets.userId.toString(), params).getDataOrThrow()
        }
    }.get()

    /**
     * Sends the code for the secrets' user id; neither this nor generatePhoneCode touches
     * verifiedPhone, which only setPhoneVerified changes in memory.
     */
    suspend fun validatePhoneCode(cachePolicy: CachePolicy<Any>, secrets: Secrets, code: String) = cachePolicy.setFetchFromNetwork {
        userServices.validatePhoneCode(
            secrets.userId.toString(),
            code
        ).getDataOrThrow()
    }.get()

    suspend fun checkEmail(cachePolicy: CachePolicy<Any>, email: String) = cachePolicy.setFetchFromNetwork {
        userServices.checkEmail(email).getDataOrThrow()
    }.get()

    suspend fun checkInvitationCode(cachePolicy: CachePolicy<Invitation>, mail: String, invitationCode: String) = cachePolicy.setFetchFromNetwork {
        userServices.checkInvitationCode(mail, invitationCode).getDataOrThrow()
    }.get()

    suspend fun checkPhone(cachePolicy: CachePolicy<Any>, phone: String) = cachePolicy.setFetchFromNetwork {
        userServices.checkPhone(phone).getDataOrThrow()
    }.get()

   /**
    * The login listener is called inside the fetch lambda, after checkToken returns without
    * throwing, so it runs on each network fetch of this check rather than after get().
    */
   suspend fun checkToken(cachePolicy: CachePolicy<Any>, secrets: Secrets) = cachePolicy.setFetchFromNetwork {
       userServices.checkToken(secrets.userId.toString()).getDataOrThrow()
       loginListener?.invoke()
    }.get()

    /**
     * write secrets in memory and in the preferences
     */
    suspend fun createUser(
        cachePolicy: CachePolicy<Secrets>,
        firstName: String,
        lastName: String,
        birthDate: String,
        telephone: String,
        email: String,
        password: String,
        subscribeNewsletters: Boolean,
        invitationCode: String? = null,
        signalId: String? = null,
        userLocale: String,
        deliveryCountry: String,
        registrationPlatform: String = "ANDROID"
    ) = cachePolicy.setFetchFromNetwork {
        // Unlike updateUser, every key is sent here: invitationCode and signalId stay in the map
        // with null values when not given. The birth date key is "birthdate", not "birth_date" as
        // in updateUser.
        userServices.createUser(mapOf(
            "first_name" to firstName,
            "last_name" to lastName,
            "birthdate" to birthDate,
            "telephone" to telephone,
            "email" to email,
            "password" to password,
            "subscribe_newsletters" to subscribeNewsletters,
            "invitation_code" to invitationCode,
            "signal_id" to signalId,
            "user_locale" to userLocale,
            "delivery_country" to deliveryCountry,
            "registration_platform" to registrationPlatform
        )).getDataOrThrow()
    }.setPutInMemory {
        secrets = it
    }.setPutInDatabase {
        userPreferences.saveSecrets(it)
    }.get()?.also {
        loginListener?.invoke()
    }

    /**
     * Only calls the backend and leaves secrets, currentUser and the preferences untouched;
     * clearing them is left to onClear or logout.
     */
    suspend fun deleteUser(cachePolicy: CachePolicy<Any>, secrets: Secrets) = cachePolicy.setFetchFromNetwork {
        userServices.deleteUser(secrets.userId.toString()).getDataOrThrow()
    }.get()

    suspend fun forgotPassword(cachePolicy: CachePolicy<Any>, email: String) = cachePolicy.setFetchFromNetwork {
        userServices.forgotPassword(email).getDataOrThrow()
    }.get()

    suspend fun generatePhoneCode(cachePolicy: CachePolicy<Any>, secrets: Secrets, phone: String) = cachePolicy.setFetchFromNetwork {
        userServices.generatePhoneCode(
            secrets.userId.toString(),
            phone
        ).getDataOrThrow()
    }.get()

    fun isAlertsEnabled() = userPreferences.isTransactionsRefreshForced()

    fun isSoundsEnabled() = userPreferences.isAccountCompletedSent()

    fun isVibrationEnabled() = userPreferences.isAccountValidatedSent()

    fun isTransactionsRefreshForced() = userPreferences.isTransactionsRefreshForced()

    fun isWalletRefreshForced() = userPreferences.isWalletRefreshForced()

    /**
     * The memory fetcher offers the flow's current value. A user fetched from the network is
     * emitted into the same flow, so collectors of userFlow receive it.
     */
    suspend fun getMe(cachePolicy: CachePolicy<User>, secrets: Secrets) = cachePolicy.setMemoryFetcher {
        currentUser.value
    }.setFetchFromNetwork {
        userServices.getUser(secrets.userId.toString()).getDataOrThrow()
    }.setPutInMemory {
        currentUser.emit(it)
    }.get()

    fun getStoredCount(): Int? = userPreferences.getOblaDexCount()

    /**
     * Reads memory first, then the preferences. A value found in the preferences is copied into
     * the field, so later calls skip the preferences. Returns null when neither holds secrets.
     */
    fun getSecrets() = secrets ?: userPreferences.getSecrets()?.also {
        secrets = it
    }

    companion object
}
