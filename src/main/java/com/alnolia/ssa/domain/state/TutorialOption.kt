/*
 * Names a two-value choice between OptIn and OptOut.
 */
package com.alnolia.ssa.domain.state

import androidx.annotation.Keep

@Keep
enum class TutorialOption {
    OptIn,
    OptOut
}
