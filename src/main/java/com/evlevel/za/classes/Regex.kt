package com.evlevel.za.classes

import com.evlevel.za.R

/**
 * The input rules of the reset-password form. The mobile rule is the build's R.string.regex, so
 * each region keeps its own number format; it needs GetContext.context.
 */
enum class Regex {
    MOBILE, PASSWORD, PIN;

    val pattern: String
        get() = when (this) {
            MOBILE -> GetContext.context!!.getString(R.string.regex)
            // At least 8 characters with a letter and a digit
            PASSWORD -> "^(?=.*[A-Za-z])(?=.*[0-9]).{8,}$"
            // The reset code is digits only
            PIN -> "^[0-9]{4,8}$"
        }
}
