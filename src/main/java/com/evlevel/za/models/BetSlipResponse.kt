package com.evlevel.za.models

/**
 * The page's "BetslipCount" message: the bet slip size and the potential-return bar texts.
 */
data class BetSlipResponse(
    val message: String? = null,
    val data: BetSlipData? = null
) {
    /**
     * display true means the page shows its own bet slip, so the native bar stays hidden.
     */
    data class BetSlipData(
        val count: Int = 0,
        val isEditingBet: Boolean? = null,
        val display: Boolean? = null,
        val leftTop: String? = null,
        val leftBottom: String? = null,
        val center: String? = null,
        val rightTop: String? = null,
        val rightBottom: String? = null
    )
}
