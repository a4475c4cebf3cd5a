package ui.search.map

/**
 * Orders by checked alone: false before true, and equal items compare as 0.
 */
internal class DocumentStatusComparator : Comparator<ProfileCompletionItem> {
    override fun compare(o1: ProfileCompletionItem, o2: ProfileCompletionItem): Int {
        return compareValues(a = o1.checked, b = o2.checked)
    }
}
