package com.evlevel.za.models

/**
 * The domains the app may open.
 */
data class WhitelistDomainsResponse(
    val whitelist: List<String> = ArrayList()
)
