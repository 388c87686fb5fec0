package com.evlevel.za.classes

/**
 * The messages of PostMessage, with their values: ShowBetSlip Boolean, BetSlipCount
 * BetSlipResponse, UpdateBalance BalanceResponse, ShowMaintenance Boolean (anything else stops the
 * maintenance check), HasFica Boolean.
 */
enum class PostMessageTypes {
    ShowBetSlip, BetSlipCount, UpdateBalance, ShowMaintenance, HasFica
}
