package com.alnolia.ssa.domain.models

import android.content.Context
import androidx.annotation.Keep
import com.alnolia.ssa.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * StoreData represents the details of a store.
 *
 * @property storeID id of the store
 * @property storeName name of the store
 * @property address address of the store
 * @property postcode postcode of the store
 * @property mobileClosed A boolean that indicates if scan & pay is not available
 * @property mobilePay A boolean that indicates if scan & pay is available
 * @property tillPay A boolean that indicates if till pay is available
 * @property distance the distance to the user's location from this store
 * @property hasLaunched A boolean that indicates if the store has launched
 * @property confirmLocation A boolean that indicates if the user should confirm their location
 * @property confirmLocationType represents the confirmation type of the store if `confirmLocation` is true
 * @property tags additional tags provided for the store
 * @property hybrid A boolean that indicates if the store is hybrid. Hybrid meaning it can accept both till and scan and pay
 * @property hidden A boolean that indicates if the store is set to be hidden
 */
@Keep
data class StoreData(
    @SerializedName("id") val storeID: String = "",
    @SerializedName("name") val storeName: String = "",
    val address: String = "",
    val postcode: String = "",
    @SerializedName("mobile_closed") val mobileClosed: Boolean = false,
    @SerializedName("mobile_pay") var mobilePay: Boolean = false,
    @SerializedName("tags") var tags: Set<String> = emptySet(),
    @SerializedName("till_pay") var tillPay: Boolean? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("has_launched") var hasLaunched: Boolean = false,
    @SerializedName("confirm_location") var confirmLocation: Boolean = false,
    @SerializedName("confirm_location_type") val confirmLocationType: String = "",
    val hybrid: Boolean = false,
    val hidden: Boolean = false
) : Comparable<StoreData>, Serializable {

    /**
     * Returns the correct payment method description for the stores config
     */
    private fun getDescriptionOldToolbox(context: Context): String {
        // Order matters: mobilePay wins over hybrid, so a store with both gets the
        // scan-and-pay-only text.
        return when {
            mobilePay -> context.getString(R.string.payment_method_description_old_toolbox)
            hybrid -> context.getString(R.string.payment_method_description)
            else -> context.getString(R.string.payment_method_description_old_toolbox_none)
        }
    }

    /**
     * A null tillPay means the store config predates that flag, so the older rules apply.
     */
    fun getPaymentMethodDescription(context: Context): String {
        if (tillPay == null) return getDescriptionOldToolbox(context)

        if (tillPay == true) {
            // With till pay on, mobile pay plus hybrid gives the combined text and hybrid alone
            // the hybrid text. Otherwise, including tillPay false, the result depends on mobilePay
            // alone.
            if (mobilePay && hybrid) return context.getString(R.string.payment_method_description_old_toolbox_both)
            if (hybrid) return context.getString(R.string.payment_method_description)
        }

        return if (mobilePay) {
            context.getString(R.string.payment_method_description_old_toolbox)
        } else {
            context.getString(R.string.payment_method_description_old_toolbox_none)
        }
    }

    /**
     * The tag must match exactly; set membership is case-sensitive.
     */
    fun isGateway() = tags.contains("payments-hub-google-pay")

    /**
     * Ordering is by name only, so two stores with equal names compare as 0 while the data class
     * equality still tells them apart.
     */
    override fun compareTo(other: StoreData): Int {
        return storeName.compareTo(other.storeName)
    }
}
