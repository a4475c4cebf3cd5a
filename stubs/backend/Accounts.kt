// Stands in for the app's REST backend (the endpoints of app/api) and for Google's Geocoding and Places web
// endpoints: here the account routes (UsersApi, DocumentsApi, TripsApi, CountriesApi, ErrorsApi).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.Period
import java.util.UUID

internal fun BackendStandIn.accountRoutes() = listOf(
    app("POST", "login", Kind.OPEN) { c ->
        requireFields(c, "email", "password")
        val user = findByEmail(c.body.str("email")) ?: throw fieldError("email", "INVALID_LOGIN_VALUE")
        if (user.password != c.body.str("password")) throw fieldError("password", "INVALID_LOGIN_VALUE")
        secrets(user)
    },
    app("POST", "forgot_password", Kind.OPEN) { c ->
        requireFields(c, "email")
        val user = findByEmail(c.body.str("email")) ?: throw fieldError("email", "NOT_EXISTING")
        user.stored.addProperty("password_reset_requested", stamp())
        true
    },
    app("GET", "check-email", Kind.OPEN) { c ->
        val email = c.q("email").orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw fieldError("email", "INVALID_FORMAT")
        if (findByEmail(email) != null) throw fieldError("email", "ALREADY_EXIST")
        true
    },
    app("GET", "check-phone", Kind.OPEN) { c ->
        if (c.q("phone").isNullOrBlank()) throw fieldError("telephone", "REQUIRED")
        // The app asks with the static key, for a new account or for the number on the caller's own: a number is
        // taken once an account has verified it.
        if (findByPhone(c.q("phone"))?.profile?.get("verified_phone")?.asBoolean == true) throw fieldError("telephone", "ALREADY_EXIST")
        true
    },
    app("GET", "check-invitation-code", Kind.OPEN) { c -> json("shopper_first_name" to inviter(c.q("invitation_code"))) },
    app("POST", "users", Kind.OPEN) { c -> secrets(createUser(c)) },
    app("GET", "users/{userId}", Kind.USER) { c -> userJson(c.me) },
    app("POST", "users/{userId}", Kind.USER) { c -> updateUser(c.me, c.body); true },
    app("DELETE", "users/{userId}", Kind.USER) { c ->
        owners.filterValues { it == c.me.id }.keys.forEach { id -> if (status(deliveries.getValue(id)) < 6) reopen(id) }
        users.remove(c.me.id)
        true
    },
    app("GET", "users/{userId}/check-token", Kind.USER) { true },
    app("GET", "users/{userId}/get_data", Kind.USER) { c ->
        // Each request mails the user a copy of the data: the dates of the copies sent are kept.
        c.me.stored.arr("data_copies").also { c.me.stored.add("data_copies", it) }.add(stamp())
        json("user" to userJson(c.me), "stored" to c.me.stored, "documents" to documents(c.me), "trips" to c.me.trips,
            "deliveries" to deliveries.values.filter { owners[it.str("id")] == c.me.id },
            "transactions" to c.me.transactions, "vouchers" to c.me.vouchers.values)
    },
    app("POST", "users/{userId}/devices", Kind.USER) { c ->
        val devices = c.me.stored.arr("devices").also { c.me.stored.add("devices", it) }
        devices.removeAll { it.asJsonObject.str("device_name") == c.body.str("device_name") }
        devices.add(c.body)
        true
    },
    app("POST", "users/{userId}/geoloc", Kind.USER) { c ->
        if (c.body.num("latitude") == null || c.body.num("longitude") == null) throw fieldError("latitude", "REQUIRED")
        c.me.stored.add("location", c.body.apply { addProperty("date", stamp()) })
        true
    },
    app("POST", "users/{userId}/receive-notifications", Kind.USER) { c ->
        c.me.stored.add("receive_notifs", c.body.get("receive_notifs"))
        true
    },
    app("GET", "users/{userId}/parameters/notifications", Kind.USER) { c -> c.me.stored.obj("notifications") ?: seed.obj("notifications") },
    app("PUT", "users/{userId}/parameters/notifications", Kind.USER) { c -> c.me.stored.add("notifications", c.body); null },
    app("POST", "users/{userId}/phone_code/generate", Kind.USER) { c ->
        requireFields(c, "telephone")
        val phone = c.body.str("telephone")
        if (findByPhone(phone)?.takeIf { it !== c.me } != null) throw fieldError("telephone", "ALREADY_EXIST")
        if (phone == c.me.profile.str("telephone") && c.me.profile.get("verified_phone")?.asBoolean == true) {
            throw fieldError("telephone", "ALREADY_VERIFIED")
        }
        c.me.pendingPhone = phone
        sendCode(c.me)
        true
    },
    app("POST", "users/{userId}/phone_code/validate", Kind.USER) { c ->
        checkCode(c.me, c.body.str("phone_code"))
        c.me.pendingPhone?.let { c.me.profile.addProperty("telephone", it) }
        c.me.pendingPhone = null
        c.me.profile.addProperty("verified_phone", true)
        true
    },
    app("GET", "users/{userId}/documents", Kind.USER) { c -> documents(c.me) },
    app("GET", "users/{userId}/ixsafen/token", Kind.USER) { c ->
        if (c.me.stored.str("ixsafen_token") == null) c.me.stored.addProperty("ixsafen_token", UUID.randomUUID().toString())
        json("token" to c.me.stored.str("ixsafen_token"))
    },
    app("POST", "users/{userId}/ixsafen/documents", Kind.USER) { c ->
        requireFields(c, "document_front_id", "document_back_id")
        c.me.stored.add("id_documents", c.body)
        c.me.docs["id_card_garlenex"] = "PENDING"
        true
    },
    app("POST", "users/{userId}/national_id", Kind.USER) { c ->
        requireFields(c, "national_id")
        val id = c.body.str("national_id")!!.uppercase()
        if (!Regex("[A-Z0-9]{6,20}").matches(id)) throw fieldError("national_id", "INVALID_FORMAT")
        if (users.values.any { it !== c.me && it.stored.str("national_id") == id }) throw fieldError("national_id", "ALREADY_EXIST")
        c.me.stored.addProperty("national_id", id)
        true
    },
    app("GET", "trips", Kind.TOKEN) { c -> c.me.trips },
    app("POST", "trips", Kind.TOKEN) { c ->
        if (c.body.obj("start_address") == null || c.body.obj("end_address") == null) throw fieldError("start_address", "REQUIRED")
        val trip = c.body.deepCopy().apply { addProperty("id", newId("t")) }
        c.me.trips.add(trip)
        trip
    },
    app("DELETE", "trips/{tripId}", Kind.TOKEN) { c ->
        if (!c.me.trips.removeIf { it.str("id") == c.params[0] }) throw notFound()
        true
    },
    app("GET", "countries", Kind.OPEN) { seed.arr("countries") },
    app("GET", "errors/list", Kind.OPEN) { c ->
        val errors = seed.obj("errors")!!
        val lang = c.q("lang")?.takeIf { errors.has(it) } ?: errors.keySet().first { it != "version" }
        json("api_errors" to errors.obj(lang), "version" to errors.str("version"))
    },
)

internal fun secrets(user: User) = json("access_token" to user.token, "user_id" to user.id)

/** First name of whoever holds an invitation code: a courier of the stand-in or a shopper of the seed. */
internal fun BackendStandIn.inviter(code: String?): String? {
    if (code.isNullOrBlank()) throw fieldError("invitation_code", "REQUIRED")
    if (!Regex("[A-Za-z0-9]{4,12}").matches(code)) throw fieldError("invitation_code", "INVALID_FORMAT")
    users.values.firstOrNull { it.profile.str("invitation_code").equals(code, true) }?.let { return it.profile.str("first_name") }
    return seed.arr("invitation_codes").objects().firstOrNull { it.str("code").equals(code, true) }?.str("first_name")
        ?: throw fieldError("invitation_code", "NOT_EXISTING")
}

private fun BackendStandIn.createUser(c: Call): User {
    val body = c.body
    requireFields(c, "first_name", "last_name", "birthdate", "telephone", "email", "password", "delivery_country")
    if (findByEmail(body.str("email")) != null) throw fieldError("email", "ALREADY_EXIST")
    if (findByPhone(body.str("telephone")) != null) throw fieldError("telephone", "ALREADY_EXIST")
    checkCountry(body.str("delivery_country"))
    val birth = runCatching { LocalDate.parse(body.str("birthdate")) }.getOrNull() ?: throw fieldError("birth_date", "INVALID_FORMAT")
    if (Period.between(birth, LocalDate.now()).years < (seed.get("minimum_age")?.asInt ?: 0)) throw fieldError("birth_date", "DATE_TOO_CLOSE")
    val sponsor = body.str("invitation_code")?.takeIf { it.isNotBlank() }?.also { inviter(it) }
    val profile = JsonObject()
    for ((key, value) in body.entrySet()) if (key !in setOf("password", "birthdate", "invitation_code")) profile.add(key, value)
    profile.addProperty("birth_date", body.str("birthdate"))
    profile.addProperty("sponsor_code", sponsor)
    listOf("verified_user", "verified_phone", "verified_email").forEach { profile.addProperty(it, false) }
    return addUser(profile, body.str("password")!!)
}

private fun BackendStandIn.updateUser(user: User, body: JsonObject) {
    val profile = user.profile
    body.str("email")?.let { if (findByEmail(it)?.takeIf { other -> other !== user } != null) throw fieldError("email", "ALREADY_EXIST") }
    body.str("telephone")?.let { if (findByPhone(it)?.takeIf { other -> other !== user } != null) throw fieldError("telephone", "ALREADY_EXIST") }
    if (body.has("new_password") && body.str("old_password") != user.password) throw fieldError("old_password", "INVALID_VALUE")
    body.str("delivery_country")?.let {
        checkCountry(it)
        if (it != profile.str("delivery_country") && owners.containsValue(user.id)) throw fieldError("delivery_country", "COUNTRY_ALREADY_ASSIGNED")
    }
    body.str("invitation_code")?.let {
        if (profile.str("sponsor_code") != null) throw fieldError("invitation_code", "ALREADY_EXIST")
        inviter(it)
        profile.addProperty("sponsor_code", it)
    }
    body.str("birth_date")?.let { if (runCatching { LocalDate.parse(it) }.isFailure) throw fieldError("birth_date", "INVALID_FORMAT") }
    body.str("new_password")?.let { user.password = it }
    if (body.str("email").let { it != null && it != profile.str("email") }) profile.addProperty("verified_email", false)
    if (body.str("telephone").let { it != null && it != profile.str("telephone") }) profile.addProperty("verified_phone", false)
    if (body.get("shopper_policy")?.asBoolean == true) user.docs["shopper_policy"] = "VALIDATED"
    for ((key, value) in body.entrySet()) {
        if (key !in setOf("old_password", "new_password", "invitation_code", "shopper_policy")) profile.add(key, value)
    }
}

private fun BackendStandIn.checkCountry(country: String?) {
    if (seed.arr("countries").none { it.asString == country }) throw fieldError("delivery_country", "INVALID_VALUE")
}

/** The user as the app's User model reads it, with the counts worked out from the deliveries. */
internal fun BackendStandIn.userJson(user: User): JsonObject = user.profile.deepCopy().apply {
    val own = deliveries.values.filter { owners[it.str("id")] == user.id }
    addProperty("delivery_count", own.count { status(it) == 6 })
    addProperty("delivery_ongoing_count", own.count { status(it) in 2..5 })
    addProperty("verified_user", user.docs["id_card_garlenex"] == "VALIDATED")
    remove("sponsor_code")
}

/** `national_id` is the number once given, true while a country of the seed's `national_id_countries` still asks for it. */
internal fun BackendStandIn.documents(user: User) = JsonObject().apply {
    user.docs.forEach { (key, value) -> addProperty(key, value) }
    val asked = seed.arr("national_id_countries").contains(user.profile.get("delivery_country"))
    add("national_id", user.stored.get("national_id") ?: JsonPrimitive(true).takeIf { asked })
    add("iban_validation_url", user.stored.obj("mandate")?.get("redirect_url"))
    listOf("id_card_garlenex", "id_card_mango").forEach { add("${it}_refused_reason", user.stored.get("${it}_refused_reason")) }
}

/** Generates and stores a 4-digit code, as an SMS to the user's phone would carry it. */
internal fun sendCode(user: User) {
    user.phoneCode = digits(4)
}

internal fun checkCode(user: User, code: String?) {
    if (code.isNullOrBlank()) throw fieldError("phone_code", "REQUIRED")
    if (code != user.phoneCode) throw fieldError("phone_code", "INVALID_VALUE")
    user.phoneCode = null
}
