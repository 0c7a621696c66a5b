/*
 * Two row kinds for the offers list; the class is sealed, so a when over Item needs no else.
 * HeaderItem's text comes from toString and uses the UK locale whatever the device language.
 */
package app.nectar2

import com.alnolia.ssa.domain.models.NectarOffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A row of the offers list: the header of an expiry date, or an offer under it.
 */
sealed class Item {
    /**
     * Its text is the expiry date the offers below it share, e.g. "7 March".
     */
    data class HeaderItem(val expiryDate: Date) : Item() {
        override fun toString(): String = SimpleDateFormat("d MMMM", Locale.UK).format(expiryDate)
    }

    data class OfferItem(val offer: NectarOffer) : Item()
}
