/*
 * Holds boolean feature switches; each defaults to false except the sports and casino bonus
 * switches, which default to true when omitted.
 */
package com.evlevel.za.models

data class Features(
    val requireMobileAppHasCountryFlag: Boolean = false,
    val requireMobileAppSynapse: Boolean = false,
    val requireMobileAppEnableUssd: Boolean = false,
    val requireMobileAppHasForgotUsername: Boolean = false,
    val requireMobileAppEnableNotifications: Boolean = false,
    val requireMobileAppSportsBonusEnabled: Boolean = true,
    val requireMobileAppCasinoBonusEnabled: Boolean = true
    )
