package app.coordinator

/**
 * What a feature navigator shows: a container holding the screen to open, null for the feature's
 * default screen.
 */
interface ScreenContainer {
    /**
     * An interface val, so an implementation may compute it on every read.
     */
    val screen: Screen?
}
