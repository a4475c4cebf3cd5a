/*
 * Builds the account-flow view models for ViewModelProvider, giving each the application and
 * repositories plus navigation callbacks that lead back into the shared AccountFlowController.
 * Each callback either resets the feature, pushes an AccountScreen for an id, or pops the screen
 * for an id, so every navigation step goes through the controller.
 */
package app.account.flow

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.galnerex.GalneRexAndroidViewModel
import app.documents.nationalid.NationalIdFormViewModel
import app.profile.documents.SettingsViewModel
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import nationalid.NationalIdViewModel

class AppViewModelFactory(
  private val documentsCoordinator: AccountFlowController,
  private val application: Application,
  private val userRepository: UserRepository,
  private val appRepository: AppRepository,
  private val userFileRepository: UserFileRepository
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Matching is by exact Class equality, so a subclass of a listed view model falls to the else
    // branch and yields null.
    val vm = when (modelClass) {
      SettingsViewModel::class.java -> {
        SettingsViewModel(
          application,
          userRepository,
          appRepository,
          userFileRepository,
          documentsCoordinator::resetFeature,
          { id -> documentsCoordinator.pushScreen(id, AccountScreen.ReviewScreen) },
          { id -> documentsCoordinator.pushScreen(id, AccountScreen.HelpScreen) },
          { id -> documentsCoordinator.pushScreen(id, AccountScreen.RetryScreen) },
          { id -> documentsCoordinator.pushScreen(id, AccountScreen.ExitScreen) },
          { id, allDocsValidated ->
            documentsCoordinator.pushScreen(
              id,
              when (allDocsValidated) {
                // The flag picks the target: true pushes FinishScreen, false pushes BackScreen for
                // the same id.
                true -> AccountScreen.FinishScreen
                false -> AccountScreen.BackScreen
              }
            )
          }
        )
      }
      GalneRexAndroidViewModel::class.java -> {
        // Inside with, ::resetFeature and pop resolve against documentsCoordinator, so they are
        // the coordinator's own methods.
        with(documentsCoordinator) {
          // The pop lambda ignores its second argument; only the id decides which screen is
          // popped.
          GalneRexAndroidViewModel(
            application,
            userRepository,
            appRepository,
            userFileRepository,
            ::resetFeature,
            { id, _ -> pop(id) },
          )
        }
      }
      NationalIdViewModel::class.java -> {
        with(documentsCoordinator) {
          // This constructor takes appRepository before userRepository and gets no pop callback,
          // only the reset reference.
          NationalIdViewModel(
            application,
            appRepository,
            userFileRepository,
            userRepository,
            ::resetFeature,
          )
        }
      }
      NationalIdFormViewModel::class.java -> {
        with(documentsCoordinator) {
          // Here the pop callback comes before ::resetFeature, the reverse of the order used for
          // GalneRexAndroidViewModel.
          NationalIdFormViewModel(
            application,
            userRepository,
            appRepository,
            userFileRepository,
            { id, _ -> pop(id) },
            ::resetFeature,
          )
        }
      }
      else -> null
    }
    // vm is null for any class not listed above, and cast receives it as it is.
    return vm.cast()
  }
}
