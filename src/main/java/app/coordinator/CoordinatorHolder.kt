/*
 * Lets any owner expose its screen coordinator, typed by coordinator.
 */
package app.coordinator

interface CoordinatorHolder<C: ScreenCoordinator<*>> {
    val coordinator: C
}
