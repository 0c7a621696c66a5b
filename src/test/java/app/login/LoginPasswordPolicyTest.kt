/*
 * Checks LoginPresenter2.isPasswordValid for one user: the user supplies the names and the second
 * argument the email that the password must not contain.
 */
package app.login

import androidx.test.core.app.ApplicationProvider
import com.alnolia.ssa.domain.models.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The password policy a logged-in user's password is held to (a failing one is sent to set a new one). */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordPolicyTest {
    private val presenter = LoginPresenter2(ApplicationProvider.getApplicationContext())
    private val ann = User(firstName = "Ann", lastName = "Lee", email = "ann@example.org")

    @Test
    fun aPasswordNeedsNineCharactersBothCasesADigitASymbolAndNoSpaceOrName() {
        // Each failing case changes one thing from the first valid password, so a failure points
        // to the broken rule; the name check ignores case, since a capitalised word that holds the
        // first name in lowercase fails.
        val cases = mapOf(
            "Sunny-Day-42" to true,
            "Sunny\\Day42" to true,      // a backslash counts as the symbol
            "Sunny-D4" to false,         // 8 characters
            "sunny-day-42" to false,     // no capital
            "SUNNY-DAY-42" to false,     // no small letter
            "Sunny-Day-x" to false,      // no digit
            "SunnyDay422" to false,      // no symbol
            "Sunny Day-42" to false,     // a space
            "Joanne-Day-42" to false,    // holds the first name
            "Sunny-Lee-42" to false,     // holds the last name
        )
        // The password is the assertion message, so a failing case names itself.
        cases.forEach { (password, valid) ->
            assertEquals(password, valid, presenter.isPasswordValid(ann, "ann@example.org", password))
        }
        assertEquals(false, presenter.isPasswordValid(ann, "sun@x.org", "Xsun@x.org-9"))   // holds the email
        // A user with no first name is refused even a password that passes every other rule.
        assertEquals(false, presenter.isPasswordValid(User(lastName = "Lee"), "a@b.org", "Sunny-Day-42"))  // no first name
    }
}
