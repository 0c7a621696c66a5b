/*
 * Turns a list of PurchasedProduct into a JSON string and back with a fresh Gson instance. Each
 * call goes through New Relic's GsonInstrumentation wrapper.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
class PurchasedProductTypeConverter {

    /**
     * A TypeToken subclass captures the full List<PurchasedProduct> type, which erasure would
     * otherwise hide from Gson when reading.
     */
    private val listType: Type = object : TypeToken<List<PurchasedProduct>>() {}.type

    fun productsToString(products: List<PurchasedProduct>): String {
        return GsonInstrumentation.toJson(Gson(), products)
    }

    fun stringToProducts(json: String): List<PurchasedProduct>? {
        return GsonInstrumentation.fromJson(Gson(), json, listType)
    }
}
