/*
 * Gson response wrapper for the points offers list, kept under code shrinking by @Keep.
 */
package com.alnolia.ssa.domain.models

import androidx.annotation.Keep

@Keep
data class NectarPointsResponse (
    val offers : List<NectarPointOffer>
)
