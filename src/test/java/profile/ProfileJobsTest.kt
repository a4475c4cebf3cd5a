/*
 * Opens the profile form from the account menu, then edits the profile with a cropped gallery
 * photo, changes the password and verifies a new phone number by SMS code. Each test checks its
 * result against the backend's user record. The backend is created before each test; id resolves
 * lazily once, after that, while user re-reads the record on every access so assertions see the
 * latest writes. Clicks in dialogs and lists go through the shared click helper.
 */
package profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import app.profile.password.PasswordFormFragment
import backend.BackendStandIn
import com.garlenex.R
import com.garlenex.ui.MainActivity
import com.garlenex.view.PhoneCodeView
import home.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profileform.ProfileFormFragment
import start.Launch
import ui.phoneverification.PhoneVerificationFragment
import welrezo.WelreZoFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** J29 to J31: the profile form of the account menu, its password form and its phone verification. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var backend: BackendStandIn
    /**
     * Lazy, so it is resolved only after start() has set backend; JUnit builds a new instance per
     * test, so no id is carried across tests.
     */
    private val id by lazy { backend.userId("courier@example.com")!! }
    private val user get() = backend.users.getValue(id)

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = Launch.stop(backend)

    /**
     * accountEntry logs in, starts MainActivity, opens the account tab and clicks the entry with
     * this label.
     */
    private fun profileForm() = Launch.accountEntry(R.string.profile)

    /** The error the form shows in its bar, read before the bar goes (Launch.idle runs ten seconds). */
    private fun shows(activity: MainActivity, res: Int) {
        // Three rounds advance the looper 3 × 500 ms = 1.5 s, against 10 s for the default twenty.
        Launch.idle(3)
        // The list check compares whole strings, so the error must be the full text of one
        // TextView.
        assertTrue(activity.getString(res) in Launch.screenText(activity.window.decorView))
    }

    @Test
    fun editTheProfileWithACroppedPhoto() {
        val activity = profileForm()
        val form = Launch.screen<ProfileFormFragment>(activity).binding!!
        form.addressInput.setText("") // the first name
        // Submitting with an empty first name must leave the stored one unchanged, as checked
        // below.
        form.submitButton.performClick()
        shows(activity, R.string.error_first_name)
        assertEquals("Camille", user.profile.get("first_name").asString)

        // The gallery hands back a picture, which the crop screen crops.
        form.avatarImage.performClick()
        Launch.idle()
        click(activity, activity.getString(R.string.profile_edit_picture_pick_cta))
        val picture = File.createTempFile("picture", ".png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The gallery request is answered with RESULT_OK and the file URI, as a picker would
        // answer.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Launch.idle()
        Launch.screen<WelreZoFragment>(activity).binding!!.backButton.performClick()
        Launch.idle()
        // The form's binding is fetched again after the crop screen instead of reusing the earlier
        // one.
        val back = Launch.screen<ProfileFormFragment>(activity).binding!!
        back.addressInput.setText("Camila")
        back.cityInput.setText("Moreau") // the last name
        back.submitButton.performClick()
        // Thirty rounds, about 3 s of sleeps, give the photo upload and save time to reach the
        // backend.
        Launch.idle(30)
        assertEquals("Camila", user.profile.get("first_name").asString)
        assertEquals("Moreau", user.profile.get("last_name").asString)
        // The cropped photo is stored as a data URI.
        assertTrue(user.profile.get("photo").asString.startsWith("data:image"))
    }

    @Test
    fun changeThePassword() {
        val activity = profileForm()
        Launch.screen<ProfileFormFragment>(activity).binding!!.pickButton.performClick()
        Launch.idle()
        val form = Launch.screen<PasswordFormFragment>(activity).binding!!
        // It does not idle; each caller idles or calls shows afterwards.
        fun submit(old: String, new: String, confirm: String) {
            form.oldPasswordValue.setText(old)
            form.newPasswordValue.setText(new)
            form.confirmPasswordValue.setText(confirm)
            form.submitButton.performClick()
        }
        // A wrong old password must leave the stored password unchanged.
        submit("wrong-password", "Newpass1!", "Newpass1!")
        Launch.idle()
        assertEquals("password1", user.password)
        submit("password1", "Newpass1!", "Newpass2!")
        shows(activity, R.string.passwords_do_not_match)
        assertEquals("password1", user.password)
        submit("password1", "Newpass1!", "Newpass1!")
        Launch.idle()
        // A non-null login result with the new password shows the backend accepted the change.
        assertNotNull(Launch.logIn(password = "Newpass1!"))
    }

    /** Types the code as a user does, the former one rubbed out first. */
    private fun type(view: PhoneCodeView, code: String) {
        (3 downTo 0).forEach { (view.getChildAt(it) as EditText).setText("") }
        // Digit i goes into cell i; a code longer than the child count makes getChildAt return
        // null and the cast throw.
        code.forEachIndexed { i, digit -> (view.getChildAt(i) as EditText).setText("$digit") }
        Launch.idle()
    }

    @Test
    fun verifyANewNumberBySmsCode() {
        user.profile.addProperty("verified_phone", false)
        val activity = profileForm()
        val form = Launch.screen<ProfileFormFragment>(activity).binding!!
        // The number already on the account is the user's own, not one taken.
        form.cancelButton.performClick()
        Launch.idle()
        click(activity, activity.getString(R.string.logout_no))
        // Entered without a country code; the check below expects it stored as +33698765432.
        form.phoneInput.setText("698765432")
        form.cancelButton.performClick()
        Launch.idle()
        click(activity, activity.getString(R.string.ep3_phone_verify_busy_authentic_verify_button))
        val code = Launch.screen<PhoneVerificationFragment>(activity).binding!!.phoneCodeView
        // The code the backend issued for this user; the !! fails if none was sent.
        val right = backend.phoneCode(id)!!
        // The wrong code always differs from the right one: if the right one is 1234, then 4321 is
        // typed, otherwise 1234.
        type(code, if (right == "1234") "4321" else "1234")
        assertEquals(false, user.profile.get("verified_phone").asBoolean)
        type(code, right)
        assertEquals("+33698765432", user.profile.get("telephone").asString)
        assertEquals(true, user.profile.get("verified_phone").asBoolean)
    }
}
