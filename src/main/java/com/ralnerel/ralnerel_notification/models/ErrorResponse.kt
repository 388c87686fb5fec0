package com.ralnerel.ralnerel_notification.models

/**
 * The error body of the inbox API: a message (a string resource name when there are no field
 * errors) and the fields that failed validation.
 */
data class ErrorResponse(
    val message: String? = null,
    val errors: List<ErrorDetail>? = null,
)

data class ErrorDetail(
    val field: String? = null,
)
