/*
 * Loads one user voucher by id from the wallet repository and publishes it through voucherLiveData
 * as a display item. showTerms and zoomBarcode act on the last published item and do nothing
 * before one arrives; the actual navigation is left to the constructor callbacks.
 * shareVoucherImage starts a share intent for a bitmap supplied by the caller, naming the file
 * after voucherId.
 */
package cashback.voucher

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.CachePolicy
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.ui.support.ShareHelper
import com.garlenex.R
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.model.models.wallet.CashbackUserVoucher
import app.delivery3.CashbackVoucherItem as CashbackUserVoucherData
import ui.base.BaseAndroidViewModel

@StabilityInferred(parameters = 0)
class VoucherDetailsViewModel(
  application: Application,
  userRepository: UserRepository,
  appRepository: AppRepository,
  userFileRepository: UserFileRepository,
  private val walletRepository: WalletRepository,
  onLogout: () -> Unit,
  private val onShowTerms: (isLoggedIn: Boolean, partner: CashbackPartner) -> Unit,
  private val onZoomBarcode: (isLoggedIn: Boolean, voucher: CashbackUserVoucher) -> Unit,
) : BaseAndroidViewModel(
  application,
  userRepository,
  appRepository,
  userFileRepository,
  onLogout,
) {
  /**
   * Empty until the fragment sets it from its arguments; it is sent in the request and used in the
   * shared file name.
   */
  var voucherId = ""
  val voucherLiveData = MutableLiveData<CashbackUserVoucherData>()

  fun loadVoucher() {
    // With the cache disabled, each call requests the voucher again. A null result ends the job
    // without posting, so observers never fire.
    jobify("JOB_VOUCHER") {
        // Without secrets the voucher cannot be requested
        val voucher = walletRepository.getUserVoucher(
          voucherId,
          CachePolicy(enabled = false),
          secrets ?: return@jobify
        ) ?: return@jobify
        // postValue may be called from any thread, unlike setValue.
        voucherLiveData.postValue(CashbackUserVoucherData(getApplication<Application>(), voucher))
    }
  }

  fun shareVoucherImage(bitmap: Bitmap) {
    getApplication<Application>().run {
      // The intent is started from the application context rather than an activity, which is why
      // FLAG_ACTIVITY_NEW_TASK is added. For example, id "abc" gives the file name
      // "voucher_abc.png".
      startActivity(
        ShareHelper.shareBitmap(
          this,
          bitmap,
          "voucher_$voucherId.png",
          getString(R.string.wallet_share_cashback_subject),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
  }

  fun showTerms() {
    // This reads the current value, so a click before the voucher has loaded is ignored.
    voucherLiveData.value?.let { onShowTerms(isLoggedIn(), it.partner.toCashbackPartner()) }
  }

  fun zoomBarcode() {
    voucherLiveData.value?.run {
      // Only CODE_128 vouchers open the zoom view; clicks for other encodings do nothing.
      if (encoding == CashbackUserVoucher.BarcodeEncoding.CODE_128) {
        onZoomBarcode(isLoggedIn(), this.toCashbackVoucher())
      }
    }
  }

  companion object
}
