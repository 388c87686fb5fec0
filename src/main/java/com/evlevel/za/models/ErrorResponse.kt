package com.evlevel.za.models

/**
 * The body of a non-2xx answer.
 */
data class ErrorResponse(
    val message: String? = null
)
