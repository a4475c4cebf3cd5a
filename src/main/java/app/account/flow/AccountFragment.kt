/*
 * Hosts the account flow, resolving its coordinator lazily through Koin with this fragment as the
 * injection parameter.
 */
package app.account.flow

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class AccountFragment : BaseFeatureFragment<AccountFlowController, AccountScreen>() {

    override val coordinator: AccountFlowController by inject { parametersOf(this) }
}
