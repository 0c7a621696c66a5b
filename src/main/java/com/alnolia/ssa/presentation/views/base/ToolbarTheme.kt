/*
 * Only one constant exists, so White is the only choice.
 */
package com.alnolia.ssa.presentation.views.base

/**
 * Toolbar colour of the older screens built on BaseFragment.
 */
enum class ToolbarTheme {
    White
}
