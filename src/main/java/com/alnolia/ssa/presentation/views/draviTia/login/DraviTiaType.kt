/*
 * Login screen cases; @Keep stops code shrinking from removing or renaming them.
 */
package com.alnolia.ssa.presentation.views.draviTia.login

import androidx.annotation.Keep

@Keep
enum class DraviTiaType {
  PasswordMismatch,
  PasswordReset
}
