package com.evlevel.za.models

/**
 * The resource strings of one culture; a key is a menu title such as "synapse.mybets".
 */
data class TranslateResponse(
    val resourceStringInfo: List<ResourceStringInfo> = emptyList()
) {
    data class ResourceStringInfo(
        val key: String? = null,
        val text: String? = null
    )
}
