/*
 * Orders checklist items by their checked flag, so false sorts before true and equal flags tie.
 */
package ui.search.map

internal class DocumentStatusComparator : Comparator<ProfileCompletion> {
    override fun compare(o1: ProfileCompletion, o2: ProfileCompletion): Int {
        return compareValues(a = o1.isChecked, b = o2.isChecked)
    }
}
