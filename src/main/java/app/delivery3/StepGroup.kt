package app.delivery3

import theme.ReferenceTheme

class StepGroup(
    val name: ReferenceTheme,
    val items: List<SortOrder>?,
    val steps: List<StepInfo>
)
