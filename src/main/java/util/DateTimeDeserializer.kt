/*
 * A Gson deserializer that reads a JSON string into a Joda DateTime using parseLocalDateTime.
 */
package util

import app.util2.parseLocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.joda.time.DateTime as DateBuilder
import java.lang.reflect.Type

class DateTimeDeserializer : JsonDeserializer<DateBuilder> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DateBuilder {
        // asString fails for objects and arrays, while number and boolean literals are read as
        // their text.
        val value = json.asString
        val dateBuilder = value.parseLocalDateTime()
        return dateBuilder

    }

}
