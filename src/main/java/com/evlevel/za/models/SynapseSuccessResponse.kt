package com.evlevel.za.models

/**
 * The reply of the Synapse reset-password routes; status "Error" comes with a message to show.
 */
data class SynapseSuccessResponse(
    val status: String? = null,
    val message: String = ""
)
