package com.evlevel.za.models

/**
 * bioKey is issued when biometric login is set up; basicToken ("Basic <base64 user:password>")
 * is returned when a stored key is presented.
 */
data class BiometricResponse(
    val bioKey: String? = null,
    val basicToken: String = ""
)
