package com.evlevel.za.models

/**
 * The caller's country as seen by the info server, checked against the build's region code.
 */
data class RequestInfoResponse(
    val countryCode: String? = null
)
