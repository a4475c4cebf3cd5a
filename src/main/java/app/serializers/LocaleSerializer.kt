/*
 * Encodes a Locale as a LocaleProps object holding only its language and country, and uses that
 * class's descriptor as its own.
 */
package app.serializers

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocaleSerializer : KSerializer<Locale> {
  override val descriptor = LocaleProps.serializer().descriptor

  override fun deserialize(decoder: Decoder): Locale {
    val props = decoder.decodeSerializableValue(LocaleProps.serializer())
    // Variant and script are not stored, so a round trip keeps only language and country.
    return Locale(props.language, props.country)
  }

  override fun serialize(
    encoder: Encoder,
    value: Locale,
  ) {
    encoder.encodeSerializableValue(LocaleProps.serializer(), LocaleProps(value.language, value.country))
  }
}
