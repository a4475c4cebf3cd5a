package ui.search.map

/**
 * Shared action that does nothing, for callers needing a callback.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
