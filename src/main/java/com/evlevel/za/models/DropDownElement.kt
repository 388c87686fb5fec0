package com.evlevel.za.models

/**
 * One entry of the odds or language picker: the key sent to the page, the text shown, and for
 * languages the culture code.
 */
data class DropDownElement(
    val dropDownKey: String?,
    val dropDownValue: String?,
    val dropDownCulture: String? = null
)
