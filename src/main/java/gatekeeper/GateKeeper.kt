/*
 * Pairs a gate keeper's name with its boolean on/off value.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value : Boolean
)
