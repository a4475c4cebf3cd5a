// Stands in for the Zendesk SDK's screen configurations (zendesk.configurations, which the tree names
// as `configurations`; not served): a configuration lists the configurations it stands with, and the
// helper adds one to a list or hands one to a screen through its intent.
package configurations

import android.content.Intent
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

interface Configuration {
    fun getConfigurations(): List<Configuration>
}

object ConfigurationHelper {
    private const val EXTRA = "zendesk.configurations"
    private val handed = ConcurrentHashMap<String, Configuration>()

    @JvmStatic
    fun getInstance() = this

    /** [configurations] followed by [configuration]. */
    fun add(configurations: List<Configuration>, configuration: Configuration): List<Configuration> =
        configurations + configuration

    /** Configurations don't go in an intent: it carries their keys, and they stay here. */
    fun addToIntent(intent: Intent, configuration: Configuration) {
        val key = UUID.randomUUID().toString()
        handed[key] = configuration
        val keys = intent.getStringArrayListExtra(EXTRA) ?: ArrayList()
        keys += key
        intent.putStringArrayListExtra(EXTRA, keys)
    }
}
