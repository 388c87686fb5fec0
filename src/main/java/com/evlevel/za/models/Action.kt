package com.evlevel.za.models

/**
 * A call to action of a push or inbox message: action is "Launch" or "NavigateTo", actionValue
 * the component or url, actionText the button label.
 */
data class Action(
    val action: String? = null,
    val actionValue: String? = null,
    val actionText: String? = null
)
