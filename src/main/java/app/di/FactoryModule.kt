package app.di

import org.koin.dsl.module
import oj.h_2.g_2 as ActivityRouter
import oj.j as Presenter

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
