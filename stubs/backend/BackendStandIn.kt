// Stands in for the app's REST backend (the endpoints of app/api) and for Google's Geocoding and Places web
// endpoints: a small in-memory HTTP server on localhost, filled from stubs/backend/seed.json.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Start with [start]; point the app's `named("baseURL")` at [url] and the Google base URL at [googleUrl].
 * Open routes take the static key of the seed in the `auth_key` header (or any valid access token); user
 * routes take the access token of the user named in the path, and `trips` any valid access token.
 */
class BackendStandIn private constructor(internal val seed: JsonObject) {
    private var server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val port = server.address.port
    internal val root get() = "http://127.0.0.1:$port"
    val url get() = "$root/mobiles/v4/"
    val googleUrl get() = "$root/maps/api/"

    internal val staticKey = seed.str("static_key")
    internal val users = linkedMapOf<String, User>()
    internal val deliveries = linkedMapOf<String, JsonObject>()
    /** Codes the clients give the courier at the door, kept out of the delivery JSON. */
    internal val validationCodes = mutableMapOf<String, String>()
    /** Delivery id to the id of the user who booked it. */
    internal val owners = mutableMapOf<String, String>()
    private var lastId = 0
    internal fun newId(prefix: String) = "$prefix${++lastId}"
    private val routes: List<Route>

    init {
        seed.arr("users").forEach { u ->
            val profile = u.asJsonObject.deepCopy()
            val password = profile.remove("password").asString
            addUser(profile, password)
        }
        seed.arr("deliveries").forEach { loadDelivery(it.asJsonObject.deepCopy()) }
        routes = accountRoutes() + deliveryRoutes() + walletRoutes() + googleRoutes()
        server.createContext("/") { handle(it) }
        server.start()
    }

    /** Stops serving: connections to the port are refused until [restart]. */
    fun stop() = server.stop(0)

    /** Serves again on the same port with the same state, as a backend back from an outage. */
    fun restart() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { createContext("/") { handle(it) }; start() }
    }

    /** Ends the user's session as the back office would: the access token given at login is refused from then on. */
    @Synchronized
    fun revokeToken(userId: String) {
        users[userId]?.token = UUID.randomUUID().toString()
    }

    /** The last phone code sent to a user (phone check, IBAN, voucher purchase), as a test or the start types it. */
    @Synchronized
    fun phoneCode(userId: String): String? = users[userId]?.phoneCode

    @Synchronized
    fun userId(email: String): String? = findByEmail(email)?.id

    /** Sets a document status (NOT_SENT, PENDING, VALIDATED, REFUSED) as the back office would. */
    @Synchronized
    fun setDocumentStatus(userId: String, document: String, status: String, refusedReason: String? = null) {
        val user = users[userId] ?: return
        user.docs[document] = status
        user.stored.addProperty("${document}_refused_reason", refusedReason)
    }

    /** Refuses bookings to a user until the given day (yyyy-MM-dd). */
    @Synchronized
    fun ban(userId: String, untilDay: String) {
        users[userId]?.bannedUntil = untilDay
    }

    internal fun findByEmail(email: String?) = users.values.firstOrNull { it.profile.str("email").equals(email, true) }
    internal fun findByPhone(phone: String?) = users.values.firstOrNull { it.profile.str("telephone") == phone }

    internal fun addUser(profile: JsonObject, password: String): User {
        val user = User(newId("u"), UUID.randomUUID().toString(), profile, password)
        val first = profile.str("first_name").orEmpty().filter { it.isLetter() }.uppercase().take(4)
        profile.addProperty("invitation_code", first + (1000..9999).random())
        profile.addProperty("invitation_amount", seed.get("invitation_amount")?.asInt ?: 0)
        profile.addProperty("wallet_id", "W${user.id}")
        profile.addProperty("registration_date", LocalDate.now().toString())
        if (!profile.has("badges_category")) profile.add("badges_category", JsonArray())
        users[user.id] = user
        return user
    }

    private fun handle(exchange: HttpExchange) = synchronized(this) {
        var status = 200
        var type = "application/json"
        val text = try {
            val path = exchange.requestURI.rawPath
            val matches = routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
            if (matches.isEmpty()) throw ApiError(404, others = listOf("NOT_FOUND"))
            val (route, match) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: throw ApiError(405, others = listOf("METHOD_NOT_ALLOWED"))
            val params = match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val user = authorize(route.kind, exchange.requestHeaders.getFirst("auth_key"), params)
            val result = route.handle(Call(params, parseForm(exchange.requestURI.rawQuery), parseBody(exchange), user))
            when (route.kind) {
                Kind.GOOGLE -> gson.toJson(result)
                Kind.PAGE -> result.toString().also { type = "text/html" }
                else -> gson.toJson(json("data" to result, "has_error" to false))
            }
        } catch (e: ApiError) {
            status = e.status
            gson.toJson(e.body())
        } catch (e: Exception) {
            status = 500
            gson.toJson(ApiError(500, others = listOf("SERVER_ERROR"), data = e.toString()).body())
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun authorize(kind: Kind, key: String?, params: List<String>): User? {
        val byToken = users.values.firstOrNull { it.token == key }
        return when (kind) {
            Kind.OPEN -> if (key == staticKey || byToken != null) byToken else throw ApiError(401, others = listOf("INVALID_TOKEN"))
            Kind.TOKEN -> byToken ?: throw ApiError(403, others = listOf("INVALID_TOKEN"))
            Kind.USER -> byToken?.takeIf { it.id == params[0] } ?: throw ApiError(403, others = listOf("INVALID_TOKEN"))
            else -> null
        }
    }

    private fun parseBody(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
            return JsonObject().apply { parseForm(text).forEach { (k, v) -> addProperty(k, v) } }
        }
        return JsonParser.parseString(text).asJsonObject
    }

    private fun parseForm(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    internal fun app(method: String, path: String, kind: Kind, handle: (Call) -> Any?) =
        Route(method, "/mobiles/v4/$path", kind, handle)

    companion object {
        /** Starts on a free port, reading the seed from [seedFile], the `backend.seed` property or stubs/backend/seed.json. */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File? = null): BackendStandIn =
            BackendStandIn(JsonParser.parseString(readSeed(seedFile)).asJsonObject)

        private fun readSeed(seedFile: File?): String {
            seedFile?.let { return it.readText() }
            System.getProperty("backend.seed")?.let { return File(it).readText() }
            BackendStandIn::class.java.getResource("/backend/seed.json")?.let { return it.readText() }
            // From the compiled classes (build/app/target/classes) up to the project root.
            var dir: File? = File(BackendStandIn::class.java.protectionDomain.codeSource.location.toURI())
            while (dir != null) {
                File(dir, "stubs/backend/seed.json").takeIf { it.isFile }?.let { return it.readText() }
                dir = dir.parentFile
            }
            error("stubs/backend/seed.json not found")
        }
    }
}

internal enum class Kind { OPEN, USER, TOKEN, GOOGLE, PAGE }

internal class Route(val method: String, path: String, val kind: Kind, val handle: (Call) -> Any?) {
    val regex = Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

internal class Call(val params: List<String>, val query: Map<String, String>, val body: JsonObject, val user: User?) {
    val me get() = user!!
    fun q(name: String) = query[name]
}

internal class User(val id: String, var token: String, val profile: JsonObject, var password: String) {
    var balance = 0.0
    /** Newest first, each {"type", "infos"} as the app's TransactionPayloadDeserializer reads them. */
    val transactions = mutableListOf<JsonObject>()
    /** What the user sent and reads back: iban, mandate, national_id, notifications, location, devices... */
    val stored = JsonObject()
    val docs = linkedMapOf("iban" to "NOT_SENT", "shopper_policy" to "NOT_SENT", "id_card_garlenex" to "NOT_SENT", "id_card_mango" to "NOT_SENT")
    var phoneCode: String? = null
    var pendingPhone: String? = null
    val vouchers = linkedMapOf<String, JsonObject>()
    val trips = mutableListOf<JsonObject>()
    var bannedUntil: String? = null

    fun record(type: String, amount: Double, vararg info: Pair<String, Any?>) {
        balance = money(if (type in setOf("DELIVERY", "DELIVERY_INCIDENT", "INVITATION")) balance + amount else balance - amount)
        transactions.add(0, json("type" to type, "infos" to json("date" to stamp(), "amount" to amount, *info)))
    }
}

/** An error answered in the app's Response shape: {"data", "errors": {"fields", "others"}, "has_error": true}. */
internal class ApiError(val status: Int, val fields: Map<String, String>? = null, val others: List<String>? = null, val data: Any? = null) :
    Exception() {
    fun body() = json("data" to data, "errors" to json("fields" to fields, "others" to others), "has_error" to true)
}

/** Bad input: HTTP 400 with the field and its code, as BaseAndroidViewModel maps them. */
internal fun fieldError(name: String, code: String) = ApiError(400, fields = mapOf(name to code))

/** A refusal the app handles by key (and sometimes data): HTTP 200 with errors.others, read by getDataOrThrow. */
internal fun refusal(key: String, data: Any? = null) = ApiError(200, others = listOf(key), data = data)

internal fun notFound() = ApiError(404, others = listOf("NOT_FOUND"))

internal fun requireFields(call: Call, vararg names: String) {
    val missing = names.filter { call.body.str(it).isNullOrBlank() }
    if (missing.isNotEmpty()) throw ApiError(400, fields = missing.associateWith { "REQUIRED" })
}

internal val gson = Gson()
internal fun json(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }
internal fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.num(key: String): Double? = get(key)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()
internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal fun now(): LocalDateTime = LocalDateTime.now().withNano(0)
internal fun stamp(time: LocalDateTime = now()): String = time.format(dateTime)
internal fun parseStamp(text: String?): LocalDateTime? = runCatching { LocalDateTime.parse(text, dateTime) }.getOrNull()
internal fun money(amount: Double) = Math.round(amount * 100) / 100.0
internal fun digits(count: Int) = (1..count).map { (0..9).random() }.joinToString("")

/** Great-circle distance in metres. */
internal fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val rad = Math.PI / 180
    val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(a))
}
