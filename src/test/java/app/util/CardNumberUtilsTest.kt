/*
 * Checks CardNumberUtils: which card numbers it accepts, how it masks one, and its email input
 * check.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardNumberUtilsTest {

    @Test
    fun cardNumberNeedsElevenDigitsPassingLuhnWithThePrefix() {
        // The passing number and the next one differ only in the last digit, so that digit is
        // checked against the rest; ten digits, or a letter, also fail.
        assertTrue(CardNumberUtils.isValidCardNumber("12345678909"))
        assertFalse(CardNumberUtils.isValidCardNumber("12345678900"))
        assertFalse(CardNumberUtils.isValidCardNumber("1234567890"))
        assertFalse(CardNumberUtils.isValidCardNumber("1234567890a"))
        // All but the last four of the eleven digits become asterisks.
        assertEquals("*******8909", CardNumberUtils.maskAllButLast("12345678909"))
    }

    @Test
    fun emailFieldsAcceptOnlyAnAddress() {
        assertTrue(CardNumberUtils.isValidInput("ann@example.com"))
        // An address needs a domain after the @, and null gives false instead of throwing.
        assertFalse(CardNumberUtils.isValidInput("ann@"))
        assertFalse(CardNumberUtils.isValidInput(null))
    }
}
