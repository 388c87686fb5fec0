package com.evlevel.za.classes

/**
 * True when the whole value matches the rule.
 */
object ValidateFields {
    fun validate(regex: Regex, value: String): Boolean {
        return kotlin.text.Regex(regex.pattern).matches(value)
    }
}
