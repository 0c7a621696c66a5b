/*
 * Builds a User from the first name, last name and email that userDataProvider returns at the
 * moment of each call.
 */
package app.usecase.user

import app.config.UserDataProvider
import com.alnolia.ssa.domain.models.User

class UserBuilder(
    private val userDataProvider: UserDataProvider
) {
    fun buildUser(): User {
        return User(
            firstName = userDataProvider.getFirstName(),
            lastName = userDataProvider.getLastName(),
            email = userDataProvider.getEmail()
        )
    }
}
