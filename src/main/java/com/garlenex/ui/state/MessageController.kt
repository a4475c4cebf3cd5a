package com.garlenex.ui.state

import app.ui.state.BadgeOverviewCoordinator
import app.ui.state.MessageState
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

/** Host of ScreenState.MessageScreenState: shows the message states through its coordinator. */
class MessageController : BaseFeatureFragment<BadgeOverviewCoordinator, MessageState>() {

    /**
     * Injected lazily with this fragment as the parameter; the coordinator is created on first
     * use.
     */
    override val coordinator: BadgeOverviewCoordinator by inject { parametersOf(this) }
}
