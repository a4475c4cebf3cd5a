/*
 * Names the tutorial steps; each label becomes part of a ConfigStore preference key, so labels
 * must stay distinct and unchanged or stored flags are lost.
 */
package app.prefs

sealed class ReferenceTheme(val label: String) {
  object ShowReferenceStep : ReferenceTheme("ShowReference")

  object ReferenceIsShowingStep : ReferenceTheme("ReferenceIsShowing")

  object GoToClientStep : ReferenceTheme("GoToClient")

  object GoToDriveStep : ReferenceTheme("GoToDrive")

  object ValidateDeliveryStep : ReferenceTheme("ValidateDelivery")

  object EnterCodeStep : ReferenceTheme("EnterCode")
}
