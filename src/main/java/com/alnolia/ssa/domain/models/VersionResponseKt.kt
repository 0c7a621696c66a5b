@file:JvmName("VersionResponseKt")

package com.alnolia.ssa.domain.models

/**
 * Converts version string to the int representation, following the convention:
 *
 * major.minor.patch => (int)major * 1000000 + (int) minor * 1000 + (int)patch
 *
 * So for example 4.0.5 becomes 4000005
 *
 */
fun String.versionToNumber(): Int {
    val nums = this.split(".")

    // Fewer than three dot-separated parts gives 0, e.g. "4.0" becomes 0.
    return if (nums.size < 3) {
        0
    } else {
        (nums[0].toIntOrNull() ?: 0) * 1000000 +
                (nums[1].toIntOrNull() ?: 0) * 1000 +
                (nums[2].split("+")[0].toIntOrNull() ?: 0)
    }
}
