/*
 * Reports login state as whether the repository returns non-null secrets.
 */
package ui.base

import androidx.lifecycle.ViewModel
import app.repository.UserRepository

class UserViewModel(
    private val userRepository: UserRepository
) : ViewModel() {
    fun isLoggedIn(): Boolean {
        return userRepository.getSecrets() != null
    }
}
