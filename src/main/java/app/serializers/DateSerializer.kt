/*
 * Turns a Date into a plain string in the pattern yyyy-MM-dd'T'HH:mm:ss and parses it back. One
 * shared formatter is locked around each use.
 */
package app.serializers

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
  override val descriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): Date {
    val s = decoder.decodeString()
    // SimpleDateFormat is not thread-safe, so each parse and format holds its lock.
    return synchronized(isoFormat) { isoFormat.parse(s, ParsePosition(0)) }
  }

  override fun serialize(
    encoder: Encoder,
    value: Date,
  ) {
    val isoDate = synchronized(isoFormat) { isoFormat.format(value) }
    encoder.encodeString(isoDate)
  }

  /**
   * The pattern has no zone or fraction, so it uses the device's default time zone, and
   * milliseconds are dropped on encode.
   */
  private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
}
