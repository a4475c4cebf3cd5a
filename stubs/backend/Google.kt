// Stands in for the app's REST backend (the endpoints of app/api) and for Google's Geocoding and Places web
// endpoints: here the Google ones (PlacesApi), answered from the places of the seed.
package backend

import com.google.gson.JsonObject

/**
 * Any non-blank key is accepted here, whereas Google's web services also answer REQUEST_DENIED for
 * a key that is present but not valid.
 */
private fun google(path: String, handle: (Call) -> Any?) = Route("GET", "/maps/api/$path", Kind.GOOGLE) { c ->
    if (c.q("key").isNullOrBlank()) json("status" to "REQUEST_DENIED", "error_message" to "The request is missing an API key.")
    else handle(c)
}

private fun description(place: JsonObject) =
    "${place.str("street_number")} ${place.str("route")}, ${place.str("locality")}, ${place.str("country_name")}"

/** A place as a geocoding result; the first type of each component is the one the app matches. */
private fun result(place: JsonObject): JsonObject {
    fun component(long: String?, short: String?, type: String) = json("long_name" to long, "short_name" to short, "types" to listOf(type))
    return json(
        "address_components" to listOf(
            component(place.str("street_number"), place.str("street_number"), "street_number"),
            component(place.str("route"), place.str("route"), "route"),
            component(place.str("postal_code"), place.str("postal_code"), "postal_code"),
            component(place.str("locality"), place.str("locality"), "locality"),
            component(place.str("country_name"), place.str("country"), "country"),
        ),
        "formatted_address" to "${place.str("street_number")} ${place.str("route")}, ${place.str("postal_code")} " +
            "${place.str("locality")}, ${place.str("country_name")}",
        "geometry" to json("location" to json("lat" to place.num("lat"), "lng" to place.num("lng"))),
        "place_id" to place.str("id"),
    )
}

private fun status(results: List<*>) = if (results.isEmpty()) "ZERO_RESULTS" else "OK"

internal fun BackendStandIn.googleRoutes(): List<Route> {
    val places = seed.arr("places").objects()
    return listOf(
        google("place/autocomplete/json") { c ->
            val words = c.q("input").orEmpty().lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            val country = c.q("components")?.substringAfter("country:")?.uppercase()
            val found = places.filter { place ->
                val text = (description(place) + " " + place.str("postal_code")).lowercase()
                (country == null || place.str("country") == country) && words.isNotEmpty() && words.all { it in text }
            }.take(5)
            json("status" to status(found), "predictions" to found.map { json("description" to description(it), "place_id" to it.str("id")) })
        },
        google("place/details/json") { c ->
            val place = places.firstOrNull { it.str("id") == c.q("place_id") }
            if (place == null) json("status" to "NOT_FOUND") else json("status" to "OK", "result" to result(place))
        },
        google("geocode/json") { c ->
            val (lat, lng) = c.q("latlng").orEmpty().split(',').map { it.trim().toDoubleOrNull() }.let { it + null + null }
            if (lat == null || lng == null) {
                json("status" to "INVALID_REQUEST", "results" to emptyList<Any>())
            } else {
                // Only the one nearest seeded place comes back, however far away it is, whereas
                // Google's reverse geocoding usually returns several results.
                val nearest = places.sortedBy { distance(lat, lng, it.num("lat")!!, it.num("lng")!!) }.take(1)
                json("status" to status(nearest), "results" to nearest.map(::result))
            }
        },
    )
}
