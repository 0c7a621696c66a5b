/*
 * Basket events use one data class per outcome. Successful events hold the whole ProductItem,
 * while failures hold only a code string. Failed adds and removes are split by cause (WiFi,
 * mobile, no network, invalid code, other), so each cause is reported as its own event.
 */
package app.api

import com.alnolia.ssa.domain.models.ProductItem

/**
 * Basket item events: a resolved product where one is known, else the scanned code.
 */
sealed class BasketEvent {
    data class ScannedRestricted(val productItem: ProductItem) : BasketEvent()
    data class ScannedTagged(val productItem: ProductItem) : BasketEvent()
    data class ScannedNotFound(val ean: String) : BasketEvent()
    data class AddedSuccessfully(val productItem: ProductItem) : BasketEvent()
    /**
     * The field is named sku, yet ScanPresenter's failed adds pass the scanned ean into it.
     */
    data class AddedUnsuccessfully(val sku: String) : BasketEvent()
    data class AddedUnsuccessfullyOnWifi(val ean: String) : BasketEvent()
    data class AddedUnsuccessfullyOnMobile(val ean: String) : BasketEvent()
    data class AddedUnsuccessfullyNoNetwork(val ean: String) : BasketEvent()
    data class AddedUnsuccessfullyInvalidEan(val ean: String) : BasketEvent()
    data class AddedUnsuccessfullyInvalidQrCode(val ean: String) : BasketEvent()
    data class AddedUnsuccessfullyOtherCause(val ean: String) : BasketEvent()
    data class AddedBySelection(val ean: String) : BasketEvent()
    data class Removed(val productItem: ProductItem) : BasketEvent()
    data class RemovedUnsuccessfully(val ean: String) : BasketEvent()
    data class RemovedUnsuccessfullyOnWifi(val ean: String) : BasketEvent()
    data class RemovedUnsuccessfullyOnMobile(val ean: String) : BasketEvent()
    data class RemovedUnsuccessfullyNoNetwork(val ean: String) : BasketEvent()
}
