/*
 * Top-level response holding a Versions object, which carries the android Version.
 */
package com.alnolia.ssa.domain.models

data class VersionResponse(val versions: Versions)
