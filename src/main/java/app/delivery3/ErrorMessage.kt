/*
 * Resolves an Error into a displayable title, description and extras, falling back to a generic
 * title resource and empty strings.
 */
package app.delivery3

import android.app.Application
import com.garlenex.exceptions.DescriptionFormatException
import com.garlenex.model.models.app.Error
import com.garlenex.R

class ErrorMessage(
    application: Application,
    error: Error,
    val field: String? = null
) {

    val title: String = error.title.takeUnless { it.isNullOrEmpty() } ?: application.getString(R.string.error_generic_title)

    /**
     * A literal description wins; otherwise the resource text is used, and when descriptionArg is
     * set and the text has {{FIELD_NAME}}, the placeholder is replaced with the mapped label, for
     * example zip_code gives the text of R.string.account_infos_zip_code.
     */
    val description: String = error.description ?: error.descriptionId?.run {
        val string = application.getString(this)
        error.descriptionArg?.let { fieldName ->
            if (string.contains("{{FIELD_NAME}}")) {
                // An argument missing from fieldLabelIds throws DescriptionFormatException out of
                // the constructor.
                if (fieldLabelIds.none { it.key == fieldName }) throw DescriptionFormatException()
                else fieldLabelIds[fieldName]?.let {
                    string.replace("{{FIELD_NAME}}", application.getString(it))
                }
            } else string
        } ?: string
    } ?: ""

    val additionalDescription: String = error.additionalDescription ?: ""

    val level: String = error.level ?: ""

    companion object {
        private val fieldLabelIds: Map<String, Int> = mapOf(
            "bic" to R.string.account_document_bank_info_bic,
            "city" to R.string.cities,
            "birth_date" to R.string.account_infos_birth_date,
            "email" to R.string.account_mail,
            "first_name" to R.string.user_firs_name,
            "iban" to R.string.account_document_bank_info_iban,
            "old_password" to R.string.account_password,
            "password" to R.string.account_password_new,
            "telephone" to R.string.account_tel,
            "zip_code" to R.string.account_infos_zip_code
        )
    }
}
