/*
 * Lists the screens of the account verification flow as a sealed hierarchy, where each state fixes
 * its toolbar title, toolbar visibility and back stack behaviour through the Screen.TitledScreen
 * constructor. Data-free steps are singleton objects, while steps needing input are classes that
 * carry it, such as the IBAN fields AccountNavigator forwards to verification.
 */
package accountui

import com.garlenex.R
import app.coordinator.Screen
import app.delivery3.DocumentsUiState
import app.ixsafen.UploadType

/**
 * Defaults give no title, a visible toolbar and an enabled back stack; only the idle, country
 * upload and missing states turn the back stack off.
 */
internal sealed class AccountScreenState(
  titleRes: Int? = null,
  showToolbar: Boolean = true,
  backStackEnabled: Boolean = true
) : Screen.TitledScreen(titleRes = titleRes, isShowToolbar = showToolbar, isBackStackEnabled = backStackEnabled) {
  object IdleState : AccountScreenState(backStackEnabled = false)

  object WarningState : AccountScreenState(titleRes = R.string.ixsafen_warning)

  object ErrorState : AccountScreenState(titleRes = R.string.ixsafen_error)

  class UploadTypeState(val uploadType: UploadType) :
    AccountScreenState(titleRes = R.string.ixsafen_title_empty)

  object EmptyState :
    AccountScreenState(titleRes = R.string.ixsafen_title_empty)

  class CountryUploadState(
    val uploadType: UploadType,
    val country: String
  ) : AccountScreenState(titleRes = R.string.ixsafen_need_to_verify, backStackEnabled = false)

  object NoticeState : AccountScreenState()
  /** Resolved, once the account status is known, to the step it still misses. */
  object MissingState : AccountScreenState(showToolbar = false, backStackEnabled = false)
  class IbanCodeState(val iban: String, val address: String, val city: String, val zipCode: String, val country: String) :
    AccountScreenState(titleRes = R.string.bank_account_title)
  class PhoneState(val phone: String) : AccountScreenState(titleRes = R.string.feature_option_phone_update_header)

  object SuccessState :
    AccountScreenState(titleRes = R.string.ixsafen_title_success)

  /**
   * Every dialog hides the toolbar but keeps the back stack; StatusDialogState carries the
   * DocumentsUiState that AccountNavigator.openAccountStatus consumes.
   */
  sealed class DialogState : AccountScreenState(showToolbar = false) {
    object ConfirmDialogState : DialogState()
    object CancelDialogState : DialogState()
    object RetryDialogState : DialogState()
    class StatusDialogState(val accountStatus: DocumentsUiState) : DialogState()
    object CloseDialogState : DialogState()
    object DismissDialogState : DialogState()
  }
}
