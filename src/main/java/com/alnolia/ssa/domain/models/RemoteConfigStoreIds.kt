package com.alnolia.ssa.domain.models

import D5.c_2

/**
 * A missing stores key leaves an empty list.
 */
data class RemoteConfigStoreIds(
    @c_2("stores") var stores: List<String> = emptyList()
)
