/*
 * Keeps gate keepers per app id, each keyed by name; a put replaces an app's whole set, and a get
 * returns a list copy or null for an unknown app.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return cache[appId]?.values?.toList()
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        // When two entries share a name, the later one in the list wins.
        gateKeeperList.forEach { gk -> map[gk.name] = gk }
        cache[appId] = map
    }
}
