/*
 * Fragment hosting the search feature; Koin resolves its coordinator on first use, with this
 * fragment as the parameter.
 */
package search

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ui.base.BaseFeatureFragment

class SearchHost : BaseFeatureFragment<SearchCoordinator, SearchScreen>() {

    override val coordinator: SearchCoordinator by inject { parametersOf(this) }
}
