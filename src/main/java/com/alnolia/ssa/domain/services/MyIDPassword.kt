/*
 * Serialized by Gson with the password under the myid_password key.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyIDPassword(
    @SerializedName("myid_password") val password: String
)
