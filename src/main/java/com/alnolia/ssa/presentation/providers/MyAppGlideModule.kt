package com.alnolia.ssa.presentation.providers

import z1.a_2

/**
 * Empty body on purpose: the class exists so the image library can find an app-level module, and
 * it keeps every inherited default.
 */
class MyAppGlideModule: a_2()
