/*
 * Subclasses Glide's AppGlideModule with no overrides, so Glide keeps its default configuration.
 */
package com.alnolia.ssa.presentation.providers

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule: AppGlideModule()
