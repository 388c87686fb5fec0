package com.evlevel.za.models

/**
 * One navigation item of the content API. layoutName places it in the top, left or bottom menu;
 * position orders the menus and order the top nav cells. codeName is replaced by its translation
 * and colour by the Synapse "Live" colour, and badgeCount follows the balance tickets, so these
 * three change after parsing.
 */
data class Pillar(
    val id: String? = null,
    val order: Int? = null,
    val description: String? = null,
    var codeName: String? = null,
    var colour: String? = null,
    val menuTitleResourceString: String? = null,
    val isAccount: Boolean = false,
    val countkey: String? = null,
    val hasBadgeCount: Boolean? = null,
    var badgeCount: Int? = 0,
    val url: String? = null,
    val isBetSlip: Boolean? = null,
    val position: String = "0",
    val layoutName: LayoutName? = null,
    val imageUrl: String? = null,
    val isCustomerHub: Boolean = false,
    val isNew: Boolean = false
)
