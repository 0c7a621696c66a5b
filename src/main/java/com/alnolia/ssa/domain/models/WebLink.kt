/*
 * Immutable value holding one href string; equality compares only that string.
 */
package com.alnolia.ssa.domain.models

data class WebLink(val href: String)
