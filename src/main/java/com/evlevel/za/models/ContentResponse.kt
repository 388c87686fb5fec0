package com.evlevel.za.models

/**
 * The navigation of one region and site type: its pillars, feature flags and USSD settings.
 */
data class ContentResponse(
    val pillars: ArrayList<Pillar> = ArrayList(),
    val pillarDescription: PillarDescription? = null,
    val features: Features? = null,
    val developerOptions: DeveloperOptions? = null
) {
    /**
     * hasFlag true shows the region's flag in the toolbar.
     */
    data class PillarDescription(val hasFlag: Boolean? = null)

    data class DeveloperOptions(val ussdOptions: UssdOptions? = null)

    /**
     * steps are resource keys shown as numbered lines; dialCode is the USSD code to dial.
     */
    data class UssdOptions(val steps: List<String>? = null, val dialCode: String? = null)
}
