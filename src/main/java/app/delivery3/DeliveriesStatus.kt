/*
 * Closed set of outcomes that DeliveriesState.status picks from, one object per case, so a when
 * over them can be exhaustive.
 */
package app.delivery3

sealed class DeliveriesStatus {
    object Available : DeliveriesStatus()
    object OpeningDateUnknown : DeliveriesStatus()
    object NoDeliveries : DeliveriesStatus()
    object BookedDelivery : DeliveriesStatus()
    object NotCovered : DeliveriesStatus()
    object ComingSoon : DeliveriesStatus()
    object ComingSoonVerified : DeliveriesStatus()
}
