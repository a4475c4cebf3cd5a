/*
 * Pairs the refreshed user header with the secrets used to update it.
 */
package app.ui.country

import app.delivery3.UserHeader
import com.garlenex.model.models.user.Secrets

data class CountryUpdatedData(
  val user: UserHeader,
  val secrets: Secrets
)
