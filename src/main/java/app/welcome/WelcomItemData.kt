/*
 * Holds the picture, title and description resource ids for one tutorial page.
 */
package app.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WelcomItemData(
  @DrawableRes
  val pictureRes: Int,
  @StringRes
  val titleRes: Int,
  var description: Int,
)
