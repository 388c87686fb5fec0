/*
 * Holds a login result; login defaults to false, PlayerToken to an empty string, and the others to
 * null.
 */
package com.evlevel.za.models

data class LoginData (
    val login: Boolean = false,
    val PlayerId: String? = null,
    val setLang: String? = null,
    val error: String? = null,
    val PlayerToken: String? = "",
    val token: String? = null,
){
}
