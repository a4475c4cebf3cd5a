// Stands in for the app's REST backend (the endpoints of app/api) and for Google's Geocoding and Places web
// endpoints: here the delivery routes (DeliveriesApi).
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import kotlin.math.ceil
import kotlin.math.max

/** Status each event moves a delivery to (1 open, 2 booked ... 6 finished), as app.delivery3 reads it. */
private val eventStatus = mapOf(
    "BOOKED" to 2, "GOING_TO_DRIVE" to 3, "ARRIVED_AT_DRIVE" to 4, "SHOW_REFERENCE" to 4,
    "GOING_TO_CLIENT" to 5, "ARRIVED_AT_CLIENT" to 5, "CANCELED" to 1,
)

/** Seed times are written "+Nh": N hours after the next full hour from the start of the stand-in. */
internal fun BackendStandIn.loadDelivery(delivery: JsonObject) {
    val id = delivery.str("id")!!
    delivery.remove("validation_code")?.let { validationCodes[id] = it.asString }
    val hour = now().withMinute(0).withSecond(0).plusHours(1)
    for (key in listOf("withdrawal_start", "withdrawal_end", "delivery_start", "delivery_end")) {
        val hours = Regex("\\+(\\d+)h").matchEntire(delivery.str(key).orEmpty())?.groupValues?.get(1)?.toLong() ?: continue
        delivery.addProperty(key, stamp(hour.plusHours(hours)))
    }
    val from = delivery.obj("drive")?.obj("address")
    val to = delivery.obj("client")?.obj("address")
    if (!delivery.has("trip") && from != null && to != null) {
        val points = listOf(from.num("latitude")!! to from.num("longitude")!!, to.num("latitude")!! to to.num("longitude")!!)
        val metres = distance(points[0].first, points[0].second, points[1].first, points[1].second)
        // Duration in seconds at 15 km/h (the app shows it divided by 60, in minutes).
        delivery.add("trip", json("distance" to Math.round(metres).toDouble(), "duration" to ceil(metres * 0.24).toInt(), "points" to polyline(points)))
    }
    delivery.addProperty("status", 1)
    delivery.addProperty("has_rate", false)
    deliveries[id] = delivery
}

internal fun status(delivery: JsonObject) = delivery.get("status").asInt

internal fun BackendStandIn.reopen(id: String) {
    owners.remove(id)
    deliveries.getValue(id).apply { addProperty("status", 1); remove("last_event") }
}

private fun BackendStandIn.isOpen(delivery: JsonObject) =
    status(delivery) == 1 && delivery.str("id") !in owners && (parseStamp(delivery.str("withdrawal_end"))?.isAfter(now()) ?: true)

private fun BackendStandIn.delivery(id: String) = deliveries[id] ?: throw notFound()

private fun BackendStandIn.running(delivery: JsonObject, user: User) {
    if (owners[delivery.str("id")] != user.id || status(delivery) !in 2..5) throw refusal("DELIVERY_NOT_AVAILABLE")
}

internal fun BackendStandIn.deliveryRoutes() = listOf(
    app("GET", "deliveries/search/{userId}", Kind.USER) { c ->
        val lat = c.q("latitude")?.toDoubleOrNull() ?: throw fieldError("latitude", "REQUIRED")
        val lng = c.q("longitude")?.toDoubleOrNull() ?: throw fieldError("longitude", "REQUIRED")
        val area = seed.arr("areas").objects().minByOrNull { distance(lat, lng, it.num("lat")!!, it.num("lng")!!) }
        val inArea = area != null && distance(lat, lng, area.num("lat")!!, area.num("lng")!!) <= area.num("radius_km")!! * 1000
        val opening = area?.str("opening_date")?.takeIf { inArea }
        val covered = inArea && (opening == null || !LocalDate.parse(opening).isAfter(LocalDate.now()))
        fun away(delivery: JsonObject) = delivery.obj("drive")?.obj("address")
            .let { distance(lat, lng, it?.num("latitude") ?: 0.0, it?.num("longitude") ?: 0.0) }
        // The open deliveries of the area, nearest drive first.
        val open = if (!covered) emptyList() else deliveries.values
            .filter { isOpen(it) && away(it) <= area!!.num("radius_km")!! * 1000 }.sortedBy { away(it) }
        json("is_covered_area" to covered, "opening_date" to opening.takeUnless { covered },
            "last_delivery_booked_drive" to c.me.stored.str("last_delivery_booked_drive"),
            "last_delivery_booked_date" to c.me.stored.str("last_delivery_booked_date"), "deliveries" to open)
    },
    app("GET", "users/{userId}/deliveries", Kind.USER) { c ->
        val running = c.q("running") == "true"
        val finished = c.q("finished") == "true"
        deliveries.values.filter {
            owners[it.str("id")] == c.me.id && (running && status(it) in 2..5 || finished && status(it) == 6)
        }
    },
    app("POST", "deliveries/{deliveryId}/event", Kind.TOKEN) { c ->
        val delivery = delivery(c.params[0])
        val event = c.body.str("event") ?: throw fieldError("event", "REQUIRED")
        val next = eventStatus[event] ?: throw fieldError("event", "INVALID_VALUE")
        when (event) {
            "BOOKED" -> {
                c.me.bannedUntil?.takeIf { LocalDate.parse(it).isAfter(LocalDate.now()) }
                    ?.let { throw refusal("USER_BANNED_FOR_BOOK", json("unbanned_date" to it)) }
                if (!isOpen(delivery)) throw refusal("DELIVERY_NOT_AVAILABLE")
                owners[c.params[0]] = c.me.id
                c.me.stored.addProperty("last_delivery_booked_drive", delivery.obj("drive")?.str("name"))
                c.me.stored.addProperty("last_delivery_booked_date", stamp())
            }
            "CANCELED" -> running(delivery, c.me).also { reopen(c.params[0]) }
            else -> running(delivery, c.me)
        }
        if (event != "CANCELED") {
            delivery.addProperty("status", max(next, status(delivery)))
            delivery.addProperty("last_event", event)
        }
        json("unbanned_date" to c.me.bannedUntil)
    },
    app("POST", "deliveries/{deliveryId}/validate", Kind.TOKEN) { c ->
        val delivery = delivery(c.params[0])
        running(delivery, c.me)
        val code = c.body.str("code")
        validationCodes[c.params[0]]?.let { expected ->
            if (code == null && c.body.get("is_in_area")?.asBoolean != true) throw fieldError("code", "REQUIRED")
            if (code != null && code != expected) throw fieldError("code", "INVALID_VALUE")
        }
        delivery.addProperty("status", 6)
        delivery.addProperty("last_event", "VALIDATED")
        c.me.record("DELIVERY", delivery.num("tips") ?: 0.0, "internal_reference" to delivery.str("internal_reference"))
        true
    },
    app("POST", "deliveries/{deliveryId}/rate", Kind.TOKEN) { c ->
        val delivery = delivery(c.params[0])
        if (owners[c.params[0]] != c.me.id || status(delivery) != 6) throw refusal("DELIVERY_NOT_AVAILABLE")
        val rate = c.body.num("rate") ?: throw fieldError("rate", "REQUIRED")
        if (rate < 1 || rate > 5) throw fieldError("rate", "INVALID_VALUE")
        delivery.add("rating", c.body)
        delivery.addProperty("has_rate", true)
        true
    },
)

/** Google's encoded polyline of the points, as the app decodes a delivery's trip. */
private fun polyline(points: List<Pair<Double, Double>>): String {
    val out = StringBuilder()
    var last = 0L to 0L
    for ((lat, lng) in points) {
        val next = Math.round(lat * 1e5) to Math.round(lng * 1e5)
        for (delta in listOf(next.first - last.first, next.second - last.second)) {
            var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (value >= 0x20) {
                out.append(((0x20L or (value and 0x1f)) + 63).toInt().toChar())
                value = value shr 5
            }
            out.append((value + 63).toInt().toChar())
        }
        last = next
    }
    return out.toString()
}
