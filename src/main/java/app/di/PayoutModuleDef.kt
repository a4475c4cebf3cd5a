/*
 * Registers two shared badge use cases, where the updater takes the same BadgeRepository plus the
 * GetBadgesUseCase singleton.
 */
package app.di

import app.repository.BadgeRepository
import com.garlenex.interactor.GetBadgesUseCase
import com.garlenex.interactor.UpdateBadgesUseCase
import org.koin.core.module.Module

object PayoutModuleDef {
    fun defineModule(module: Module) {
        module.single { GetBadgesUseCase(get<BadgeRepository>()) }
        module.single { UpdateBadgesUseCase(get<BadgeRepository>(), get<GetBadgesUseCase>()) }
    }
}
