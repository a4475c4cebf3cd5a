/*
 * Tells Koin how to build each screen's view model from the Android application plus collaborators
 * that get() resolves by type. Each get() needs a matching definition in a loaded module, or
 * creating that view model fails at runtime. Three builders use getOrNull, which passes null when
 * no MOCK_LOCATION definition exists.
 */
package app.di

import ui.badges.BadgeViewModel
import app.badges.BadgesCategoriesAndroidViewModel
import fenvetia.CashbackViewModel
import app.ui.country.RequiredInformationsAndroidViewModel
import app.talroza.TalroZaAndroidViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ui.norvitix.details.NorviTixDetailsViewModel
import norvitix.form.SearchAddressAndroidViewModel
import ui.base.UserViewModel
import app.viewmodel.MainAndroidViewModel

  val viewModelModule = module {
    viewModel {
      // the MOCK_LOCATION binding may be absent
      MainAndroidViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull(named("MOCK_LOCATION")), get(), get(), get(), get(), get(), get(), get())
    }
    // Koin's viewModel builder goes through the Android ViewModel store, so an instance lasts as
    // long as its owning screen's store.
    viewModel { UserViewModel(get()) }
    // Arguments follow constructor order, so two same-typed parameters could be swapped without a
    // compile error.
    viewModel { TalroZaAndroidViewModel(androidApplication(), get(), get(), get(), get(), get(), getOrNull(named("MOCK_LOCATION")), get())
    }
    viewModel {
      SearchAddressAndroidViewModel(androidApplication(), get(), get(), get(), get(), get())
    }
    viewModel { NorviTixDetailsViewModel(androidApplication(), get(), get(), get(), get())
    }
    viewModel {
      RequiredInformationsAndroidViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), getOrNull(named("MOCK_LOCATION")))
    }
    viewModel {
      // no-op callback
      BadgesCategoriesAndroidViewModel(androidApplication(), get(), get(), get(), get(), get()){ }
    }
    viewModel {
      BadgeViewModel(androidApplication(), get(), get(), get(), get())
    }
    viewModel {
      // no-op callback
      CashbackViewModel(androidApplication(), get(), get(), get()){ }
    }
  }
