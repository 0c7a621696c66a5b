package app.util

import android.util.Patterns

val String.isValidInput: Boolean
    get() = CardNumberUtils.isValidInput(this)

object CardNumberUtils {

fun isValidInput(value: String?): Boolean {
    return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches()
}

fun maskAllButLast(number: String, maskChar: Char = '*', visibleCount: Int = 4): String = with(number) {
    // A string shorter than visibleCount makes the range end negative, so replaceRange throws; a
    // string of exactly visibleCount characters is returned unchanged.
    this.replaceRange(0, this.length - visibleCount, maskChar.toString().repeat(this.length - visibleCount))
}


/**
 * Validates an 11-digit card number, prefixed with 98263000, using the Luhn algorithm
 */
fun isValidCardNumber(number: String): Boolean = with(number) {
    // The fixed prefix is part of the checksum, so the 11 digits only pass together with it.
    val cardNumber = "98263000$this".map { Character.getNumericValue(it) }
    if (this.length == 11 && cardNumber.all { it in 0..9 }) {
        cardNumber.reversed().foldIndexed(0) { index, acc, digit ->
            acc + if (index % 2 == 0) {    // doubles every other digit
                digit // leave as single digit
            } else {
                // A doubled 7 gives 14, which adds 1 + 4 = 5.
                digit * 2 % 10 + digit * 2 / 10  // sum the digits of the doubled value
            }
        }.rem(10) == 0
    } else {
        false
    }
}
}
