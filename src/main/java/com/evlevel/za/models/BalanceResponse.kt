package com.evlevel.za.models

/**
 * The page's "Balance" message: {"message": "Balance", "data": {...}}.
 */
data class BalanceResponse(
    val message: String,
    val data: Data
)
