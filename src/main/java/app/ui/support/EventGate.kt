/*
 * Runs a dispatched key's handler, then re-evaluates all result providers and fires the callback
 * when the predicate passes.
 */
package app.ui.support

class EventGate(
    private val events: Map<String, ((Any?) -> Unit)>,
    private val results: Map<String, () -> Boolean>,
    private val predicate: (Map<String, Boolean>) -> Boolean
) {

    private var onConditionMet: () -> Unit = {}

    fun dispatch(key: String, value: Any? = null) {
        // Unknown keys run no handler yet still re-check the predicate.
        events[key]?.invoke(value)
        val resultValues = results.mapValues { (_, provider) -> provider.invoke() }
        if (predicate(resultValues)) {
            onConditionMet.invoke()
        }
    }

    fun setOnConditionMet(block: () -> Unit) {
        onConditionMet = block
    }
}
