/*
 * Drives the account verification flow by swapping the child screen inside the account status
 * fragment, with back handling inherited from BackPressHandler. Each open method builds one
 * destination, often from values carried by an AccountScreenState or DocumentsUiState, and
 * replaces the current child with it. All explanation screens reuse ExplanationFragment and differ
 * only in the ExplanationType they pass.
 */
package accountui

import app.coordinator.FeatureNavigator
import app.delivery3.DocumentsUiState
import app.util.replaceFragment
import com.garlenex.ui.ScreenState
import country.documents.DocumentCountryFragment
import app.ui.documents.DocumentIdChoiceFragment
import app.iban.IbanFormFragment
import ui.debitMandate.DebitMandateFragment
import app.documents.nationalid.NationalIdFormFragment
import ui.phoneverification.PhoneVerificationFragment
import wallet.ibanverification.IbanPhoneVerificationFragment
import app.galnerex.GalneRexFragment
import explanation.ExplanationFragment
import explanation.ExplanationType
import app.ixsafen.UploadType
import ui.base.BackPressHandler
import ui.base.BaseIxsafenFragment

/**
 * Receives the AccountStatusFragment whose child fragment manager hosts the steps below;
 * openCountryUpload instead calls into that fragment directly.
 */
internal class AccountNavigator(
  fragment: AccountStatusFragment,
  featureNavigator: FeatureNavigator<ScreenState<*>>
) : BackPressHandler(fragment, featureNavigator) {
  fun openPhoneScreen(phone: String) {
    fragment.childFragmentManager.replaceFragment(PhoneVerificationFragment.newInstance(phone))
  }

  fun openUploadHome() = fragment.childFragmentManager.replaceFragment(DocumentIdChoiceFragment.newInstance())

  fun openUploadType(uploadType: UploadType) {
    fragment.childFragmentManager.replaceFragment(DocumentCountryFragment.create(uploadType))
  }

  /**
   * Replaces no fragment: the cast holds because the constructor receives an
   * AccountStatusFragment, which extends BaseIxsafenFragment, and the type and country go straight
   * to configureUpload.
   */
  fun openCountryUpload(uploadType: UploadType, country: String) {
    (fragment as BaseIxsafenFragment<*, *>).configureUpload(uploadType, country)
  }

  /**
   * Explanation screens pass an explicit null as the second replaceFragment argument, which the
   * other screens here leave out.
   */
  fun openIbanExplanation() {
    fragment.childFragmentManager.replaceFragment(ExplanationFragment.newInstance(ExplanationType.Iban2), null)
  }
  fun openIbanMandateExplanation() {
    fragment.childFragmentManager.replaceFragment(ExplanationFragment.newInstance(ExplanationType.IbanMandate), null)
  }
  fun openIdentityExplanation() {
    fragment.childFragmentManager.replaceFragment(ExplanationFragment.newInstance(ExplanationType.Identity2), null)
  }
  fun openPhoneExplanation() {
    fragment.childFragmentManager.replaceFragment(ExplanationFragment.newInstance(ExplanationType.Phone), null)
  }
  fun openGalneRexExplanation() {
    fragment.childFragmentManager.replaceFragment(ExplanationFragment.newInstance(ExplanationType.GalneRex), null)
  }
  fun openIbanForm() {
    fragment.childFragmentManager.replaceFragment(IbanFormFragment.newInstance())
  }
  /**
   * Unpacks the state into the verification screen's arguments in the order iban, address, city,
   * zip code, country; since all are Strings, reordering either side would swap values without a
   * compile error.
   */
  fun openIbanVerification(code: AccountScreenState.IbanCodeState) {
    fragment.childFragmentManager.replaceFragment(
      IbanPhoneVerificationFragment.newInstance(code.iban, code.address, code.city, code.zipCode, code.country)
    )
  }
  fun openDebitMandate() {
    fragment.childFragmentManager.replaceFragment(DebitMandateFragment.newInstance())
  }
  fun openNationalIdForm() {
    fragment.childFragmentManager.replaceFragment(NationalIdFormFragment.newInstance())
  }
  fun openSupport() {
    fragment.childFragmentManager.replaceFragment(GalneRexFragment.newInstance())
  }

  /**
   * Builds a NationalId explanation from the tutorial of the given status, copying its three
   * resource ids and its analytics tag and event into the explanation type.
   */
  fun openAccountStatus(accountStatus: DocumentsUiState) {
    accountStatus.tutorial.let {
      fragment.childFragmentManager.replaceFragment(
        ExplanationFragment.newInstance(
          ExplanationType.NationalId(
            messageRes = it.footerRes,
            titleRes = it.hintRes,
            descriptionRes = it.iconRes,
            analyticsTag = it.documentCompletionAnalyticsTag,
            analyticsEvent = it.documentCompletionAnalyticsEvent
          )
        ),
        null
      )
    }
  }
}
