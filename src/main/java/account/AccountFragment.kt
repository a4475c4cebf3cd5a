/*
 * Hosts the account feature, with its coordinator injected by Koin using this fragment as
 * parameter.
 */
package account

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class AccountFragment : BaseFeatureFragment<AccountCoordinator, AccountScreen>() {

  override val coordinator: AccountCoordinator by inject { parametersOf(this) }
}
