/*
 * String helpers for phone numbers, email and IBAN. The phone helpers parse with libphonenumber,
 * using the app's country_code resource as the default region for numbers without a plus prefix.
 * On any parse failure they return null or the input unchanged.
 */
package app.util

import android.content.Context
import com.garlenex.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.regex.Pattern

fun String.parsePhoneCountryCode(ctx: Context): Int? {
    return try {
        val phoneUtil = PhoneNumberUtil.createInstance(ctx)
        val numberProto = phoneUtil.parse(this, ctx.getString(R.string.country_code))
        numberProto.countryCode
    } catch (e: Exception) {
        return null
    }
}

fun String.formatPhoneNumber(ctx: Context): String {
    return try {
        val phoneUtil = PhoneNumberUtil.createInstance(ctx)
        val numberProto = phoneUtil.parse(this, ctx.getString(R.string.country_code))
        // Returns the national significant number without the country code; for example, +33 6 12
        // 34 56 78 gives 612345678.
        phoneUtil.getNationalSignificantNumber(numberProto)
    } catch (e: Exception) {
        return this
    }
}

fun String.isValidEmail(): Boolean {
    return Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", Pattern.CASE_INSENSITIVE)
        .matcher(this).matches()
}

fun String.isValidIban(): Boolean {
    // The pattern expects two letters, two digits, two to seven groups of four word characters and
    // a tail of one to four, with spaces allowed; the length bounds count those spaces too.
    val ibanRegex = Pattern.compile("^[a-zA-Z]{2}\\d{2}\\s*(\\w{4}\\s*){2,7}\\w{1,4}\\s*$")
    return this.length >= 15 && this.length <= 34 && ibanRegex.matcher(this).matches()
}
