/*
 * Models the JSON body for a payment request: the store, device details, payment network, total
 * amount and an optional encrypted token. Two fixed fields, type and client name, are added from
 * the companion constants, and toJson turns the whole object into UTF-8 bytes.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaymentGatewayPayload(
    val method: String,
    @SerializedName("store_id")
    val storeId: String,
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("device_os")
    val deviceOs: String,
    @SerializedName("encrypted_payment_token")
    val encryptedPaymentToken: String?,
    @SerializedName("payment_network")
    val paymentNetwork: String,
    @SerializedName("total_amount")
    val totalAmount: String,
) {

    // Fixed values, kept out of the constructor so they are always sent
    @SerializedName("type")
    val payloadType: String = PAYLOAD_TYPE

    @SerializedName("client_name")
    val clientName: String = CLIENT_NAME

    /**
     * Makes a new default Gson on each call and passes it through the New Relic wrapper; a null
     * encryptedPaymentToken is dropped, since default Gson skips null fields.
     */
    fun toJson(): ByteArray = GsonInstrumentation.toJson(Gson(), this).toByteArray(Charsets.UTF_8)

    companion object {
        const val CLIENT_NAME = "SMARTSHOP_ANDROID"
        const val PAYLOAD_TYPE = "payment"
    }
}
