/*
 * Drives the splash screen. On creation it starts the view model's token check and plays the
 * animation once secretsLiveData emits. When the animation ends, the view is hidden and the view
 * model moves on to the next screen. Errors are passed to the view model, which reports them
 * through its error callback depending on the error type and the login state.
 */
package splash

import android.animation.Animator
import android.os.Bundle
import android.view.View
import app.util.toggleVisibility
import app.binding.ConstraintLottieBinding
import errorscreen.ErrorState
import ui.base.BaseFragment

class SplashFragment :
    BaseFragment<SplashViewModel, ConstraintLottieBinding>(
        SplashViewModel::class.java,
        ConstraintLottieBinding::inflate
    ) {

    private fun playSplashAnimation() = withBinding {
        animationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed in onCreate with the fragment as owner. Any posted value, null included, starts
        // playback, and the value itself is not read.
        viewModel.secretsLiveData.observe(this) { playSplashAnimation() }
        // The token check starts in onCreate, so the request is under way before onViewCreated
        // attaches the end listener.
        viewModel.checkToken()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            animationView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // Only the end event acts. Navigation therefore waits for the token check,
                    // whose result starts playback, and then for the whole animation to finish.
                    override fun onAnimationEnd(animation: Animator) {
                        animationView.toggleVisibility(false)
                        viewModel.navigateNext()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationStart(animation: Animator) = Unit
                }
            )
        }
    }

    /**
     * Other error types (a refused connection comes as a generic error) open the error screen with
     * its retry, as the internet error does.
     */
    override fun onError(errorType: ErrorState) = when (errorType) {
        is ErrorState.ServerError -> viewModel.reportServerErrorIfLoggedIn()
        else -> viewModel.reportServerError()
    }

    /**
     * Lets code holding the fragment run the token check again; it goes through the same view
     * model method and job key as the call in onCreate.
     */
    fun checkToken() = viewModel.checkToken()

    companion object {
        fun newInstance() = SplashFragment()
    }
}
