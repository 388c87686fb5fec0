package com.evlevel.za.models

/**
 * A successful v2 login: the access token and the Lemony cookie ("playerId|userName").
 */
data class LoginResponseV2(
    val accessToken: String = "",
    val lemonyCookie: String = ""
)
