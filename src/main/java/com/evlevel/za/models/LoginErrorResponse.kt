package com.evlevel.za.models

import com.google.gson.annotations.SerializedName

/**
 * A refused v2 login. The server names the wrapper "Payload", which is also how the caller tells
 * this body from a success.
 */
data class LoginErrorResponse(
    @SerializedName("Payload") val payload: Payload
) {
    data class Payload(val responseMessage: String = "")
}
