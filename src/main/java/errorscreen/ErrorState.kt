/*
 * Lists, as singleton objects, the error kinds an error screen can be created with.
 */
package errorscreen

sealed class ErrorState {
    object InternetError : ErrorState()
    object GenericError : ErrorState()
    object ServerError : ErrorState()
    object OtherError : ErrorState()
    object FallbackError : ErrorState()
}
