/*
 * Wraps one nectarCard string, which Gson writes under the key nectar_card.
 */
package com.alnolia.ssa.domain.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserNectarCard(
    @SerializedName("nectar_card")
    val nectarCard: String
)
