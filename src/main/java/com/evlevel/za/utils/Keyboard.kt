package com.evlevel.za.utils

import androidx.fragment.app.Fragment

/**
 * hideKeyboard(fragment) for callers that pass the fragment; it lives outside Extensions.kt, where
 * it would clash with Fragment.hideKeyboard() on the JVM.
 */
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
