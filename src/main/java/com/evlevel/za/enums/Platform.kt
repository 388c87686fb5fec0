package com.evlevel.za.enums

/**
 * The two site types the app can host; the stored "isSynapse" preference selects Synapse.
 */
enum class Platform {
    Synapse, Vuvuzela
}
