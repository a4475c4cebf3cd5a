/*
 * Gives LocaleSerializer its wire shape; SerialName fixes the serial name whatever the Kotlin
 * package.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixsafen.api.client.serializers.LocaleProps")
data class LocaleProps(
  val language: String,
  val country: String,
)
