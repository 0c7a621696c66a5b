/*
 * Payment request body that Gson turns into UTF-8 JSON bytes. SerializedName gives the constructor
 * fields and the two fixed constants snake_case keys. The two encrypted token fields may be null.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.nio.charset.StandardCharsets

data class PaymentPayload(val method: String,
                          @SerializedName("store_id") val storeId: String,
                          @SerializedName("device_type") val deviceType: String,
                          @SerializedName("device_os") val deviceOs: String,
                          @SerializedName("encrypted_payment_token") val encryptedPaymentToken: String?,
                          @SerializedName("encrypted_payment_token_keydata") val encryptedPaymentTokenKeyData: String?,
                          @SerializedName("payment_network") val paymentNetwork: String) {

    /**
     * These are declared in the class body so Gson writes them. It skips static fields, and the
     * companion constants are static.
     */
    @SerializedName("type")
    val payloadType = PAYLOAD_TYPE

    @SerializedName("client_name")
    val clientName = CLIENT_NAME

    /**
     * Builds a new Gson on each call. Default Gson leaves null token fields out of the output.
     */
    fun toJson(): ByteArray {
        return Gson().toJson(this).toByteArray(StandardCharsets.UTF_8)
    }

    companion object {
        const val PAYLOAD_TYPE = "payment"
        const val CLIENT_NAME = "SMARTSHOP_ANDROID"
    }
}
