package app.di

import org.koin.dsl.module
import presentation.Presenter
import presentation.navigation.ActivityRouter

/**
 * We can declare a module with [module].
 * In this module we have a list of definitions but they are not executed until they are needed.
 */
val factoryModule = module {
    // Create new Presenter each time
    factory { Presenter() }

    // New router per injection, taking its dependency from the graph.
    factory { ActivityRouter(get()) }
}
