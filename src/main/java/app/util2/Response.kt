/*
 * Unwraps a Response: other-errors are thrown before field errors, then hasError is checked. Only
 * a response with none of these returns its data cast to T.
 */
package app.util2

import com.garlenex.model.exceptions.ApiException
import com.garlenex.model.models.Response

fun <T> Response<T>.getDataOrThrow(): T {
    val errors = errors
    if (errors != null) {
        errors.others?.let {
            if (it.isNotEmpty()) {
                throw ApiException.OthersException(it, data)
            }
        }

        errors.fields?.let {
            if (it.isNotEmpty()) {
                throw ApiException.FieldsException(it)
            }
        }

        // hasError is read only when an errors object is present.
        if (hasError == true) {
            throw Exception("HasErrorException")
        }
    }
    return data as T
}
