/*
 * Holds balance figures: cash and free-bet balances must be given, while bonus and playthrough
 * amounts and percentages stay null unless supplied.
 */
package com.evlevel.za.models

/**
 * The var fields can be reassigned after construction, and both inactive-bonus counts start at 0.
 */
data class Data (
    val cashBalance: Double,
    val freeBetBalance: Double,
    var bonusBalance: Double? = null,
    var sportBonusBalance: Double? = null,
    var playthroughBalance: Double? = null,
    val bonusBalancePercentage: Double? = null,
    val sportBonusBalancePercentage: Double? = null,
    val sportBonusBalancePercent: Double? = null,
    var playthroughBalancePercent: Double? = null,
    var casinoInactiveBonuses: Int = 0,
    var sportInactiveBonuses: Int = 0,
    val tickets: List<Ticket>? = null
) {
}
