/*
 * Gson model for a remote list of store id strings, empty by default.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class RemoteConfigStoreIds(
    @SerializedName("stores") var stores: List<String> = emptyList()
)
