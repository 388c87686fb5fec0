package com.evlevel.za.models

/**
 * The page's "Login" message; data says whether the player is logged in.
 */
data class LoginResponse(
    val message: String? = null,
    val data: LoginData? = null
)
