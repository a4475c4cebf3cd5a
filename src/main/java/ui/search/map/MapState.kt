package ui.search.map

import app.delivery3.DeliveriesState

/**
 * What a deliveries search gives the map: the deliveries around the user, or nothing when the user
 * is outside the delivery country.
 */
sealed class MapState {
    class Success(val data: DeliveriesState) : MapState()

    /**
     * Carries no data and differs from a success with no deliveries.
     */
    object Empty : MapState()
}
