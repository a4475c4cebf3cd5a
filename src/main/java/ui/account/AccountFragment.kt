/*
 * Hosts the account feature, lazily getting its coordinator from Koin with this fragment as the
 * parameter.
 */
package ui.account

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class AccountFragment : BaseFeatureFragment<AccountCoordinator, AccountScreen>() {
    override val coordinator: AccountCoordinator by lazy { get { parametersOf(this@AccountFragment) } }
}
