/*
 * Wraps one image location string as a domain model.
 */
package com.alnolia.ssa.domain.models

data class ImageDetail (
    val uri: String
)
