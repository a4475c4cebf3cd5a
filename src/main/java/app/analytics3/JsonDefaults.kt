/*
 * Shared constant instances of an empty JSON object and an empty JSON array.
 */
package app.analytics3

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal val emptyJsonObject: JsonObject = JsonObject(emptyMap())
internal val emptyJsonArray: JsonArray = JsonArray(emptyList())
