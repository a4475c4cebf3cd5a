/*
 * Builds help-center resource names from the problem's id; a title the lookup cannot find becomes
 * an empty string, while a missing message stays null.
 */
package app.fentebex

import android.content.Context
import app.util.getStringResourceByName
import com.garlenex.model.models.helpCenter.ProblemDto

fun ProblemDto.problemTitle(context: Context): String {
    return context.getStringResourceByName("help_center_" + id + "_title") ?: ""
}

fun ProblemDto.problemMessage(context: Context): String? {
    return context.getStringResourceByName("help_center_" + id + "_message")
}
