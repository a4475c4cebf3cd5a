/*
 * One timeline step: its color set and its label text.
 */
package app.profile.documents

data class TimeLineItem(
    val timeLineItemColor: TimeLineItemColor,
    val stepName: String,
)
