/*
 * Groups a theme name with an optional list of sort orders and a list of steps.
 */
package app.delivery3

import app.prefs.ReferenceTheme

class StepGroup(
    val name: ReferenceTheme,
    val items: List<SortOrder>?,
    val steps: List<StepInfo>
)
