/*
 * Each property copies an Int id from the app's R class when the object is first used. Names
 * follow the resource names, including productsRecyclerList, which keeps its camelCase resource
 * name unlike the rest.
 */
package app.ui.layout

import com.alnolia.ssa.R

/**
 * Ids of the views that components and screens look up by hand in their inflated layouts.
 */
object ViewIds {
    val buttonAccount = R.id.button_account
    val buttonAccountIcon = R.id.button_account_icon
    val buttonSettings = R.id.button_settings
    val buttonSettingsIcon = R.id.button_settings_icon
    val buttonShoppingListIcon = R.id.button_shopping_list_icon
    val receiptAppBar = R.id.receipt_app_bar
    val productsRecyclerList = R.id.productsRecyclerList
    val dateTitle = R.id.date_title
    val storeNameTitleValue = R.id.store_name_title_value
    val dateTimeValue = R.id.date_time_value
    val itemsCountValue = R.id.items_count_value
    val paymentValue = R.id.payment_value
    val totalValue = R.id.total_value
    val barcodeImage = R.id.barcode_image
    val barcodeNumber = R.id.barcode_number
    val storeAddressValue = R.id.store_address_value
}
