/*
 * Holds a single Version under the android property, nested inside VersionResponse.
 */
package com.alnolia.ssa.domain.models

data class Versions(val android: Version)
