/*
 * Returns today's date on each read through a stored getter that defaults to LocalDate.now().
 */
package app.di

import org.threeten.bp.LocalDate

object DateProvider {
    private var realDateGetter: () -> LocalDate = ::getRealDate
    private fun getRealDate(): LocalDate = LocalDate.now()
    val currentDate: LocalDate get() = realDateGetter()
}
