package app.util.collect

/** Set of map entries whose membership checks are delegated to [containsEntry]. */
abstract class AbstractEntrySet<E : Map.Entry<K, V?>, K, V> : AbstractMutableSet<E>() {
    /**
     * Final, so subclasses change membership only through containsEntry and contains always
     * matches it.
     */
    final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(entry: Map.Entry<K?, V?>?): Boolean
    abstract override fun remove(entry: E): Boolean
}
