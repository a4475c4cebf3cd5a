/*
 * Shows the welcome screen as a swipeable pager of three tutorial cards with a tab indicator, plus
 * two buttons that pass register and login clicks to the view model. The pager, its adapter and
 * the tab mediator are all set up inside the binding once the view exists. The mediator is
 * attached only after the adapter is set, because it builds one tab per adapter page.
 */
package app.welcome

import app.binding.TabbedPagerBinding2
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.util.dpToPixels
import com.google.android.material.tabs.TabLayoutMediator
import app.onboarding.ViewModelBindingFragment
import com.garlenex.R

class WelcomeFragment : ViewModelBindingFragment<WelcomeViewModel, TabbedPagerBinding2>(
  WelcomeViewModel::class.java, TabbedPagerBinding2::inflate,
  TITLE, ROUTE
) {

  companion object {
    fun create(): WelcomeFragment = WelcomeFragment()

    private const val TITLE = "Accueil"
    const val ROUTE = "home"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    withBinding {
      // Keeps up to three pages on each side laid out, so the neighbouring cards exist and can
      // peek in. For example, a page at position 1 is shifted left by 20 + 30 × 2 = 80 dp,
      // converted to pixels.
      pager.offscreenPageLimit = 3
      // Pull neighbouring pages towards the current one so they peek in from the sides
      pager.setPageTransformer { page, position ->
        page.translationX = position *
            -(20.dpToPixels() + 30.dpToPixels() * 2).toFloat()
      }

      pager.adapter = WelcomeTutorialAdapter(
        listOf(
          WelcomItemData(
            R.drawable.undraw_login_re_4vu2,
            R.string.step_0_title,
            R.string.step_0_description
          ),
          WelcomItemData(
            R.drawable.undraw_add_files_re_v09g,
            R.string.step_1_title,
            R.string.step_1_description
          ),
          WelcomItemData(
            R.drawable.undraw_cloud_save_re_e29i,
            R.string.step_2_title,
            R.string.step_2_description
          )
        )
      )

      TabLayoutMediator(tabs, pager) { _, _ -> }.attach()

      secondaryButton.setOnClickListener {
        viewModel.notifyRegisterClicked()
      }

      primaryButton.setOnClickListener {
        viewModel.notifyLoginClicked()
      }
    }
  }
}
