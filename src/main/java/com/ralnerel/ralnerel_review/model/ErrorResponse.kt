package com.ralnerel.ralnerel_review.model

/**
 * The error body of the survey API: errorMessage names a string resource, errorCode is the
 * server's code for it.
 */
data class ErrorResponse(
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
