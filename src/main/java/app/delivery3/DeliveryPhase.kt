/*
 * Six delivery phases ordered by their number, so PhaseThree < PhaseFive holds because compareTo
 * returns -1.
 */
package app.delivery3

/**
 * Current phase of a delivery.
 */
sealed class DeliveryPhase(val order: Int): Comparable<DeliveryPhase> {
    override operator fun compareTo(other: DeliveryPhase) = when {
        this.order > other.order -> 1
        this.order == other.order -> 0
        else -> -1
    }

    object PhaseOne: DeliveryPhase(1)
    object PhaseTwo: DeliveryPhase(2)
    object PhaseThree: DeliveryPhase(3)
    object PhaseFour: DeliveryPhase(4)
    object PhaseFive: DeliveryPhase(5)
    object PhaseSix: DeliveryPhase(6)
}
