package com.evlevel.za.models

/**
 * A badge count sent with the balances; key matches a top pillar's countkey.
 */
data class Ticket(
    val key: String? = null,
    val count: String? = null
)
