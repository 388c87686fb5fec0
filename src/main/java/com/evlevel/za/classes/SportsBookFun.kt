/*
 * Turns app actions into JavaScript for the sportsbook page and hands each one to
 * sportsBookListener with a UrlType that says whether to run it as a script or load it as a URL.
 * handleScript reads the stored isSynapse preference through GetContext.context and routes each
 * ScriptToFire value to one of two tables of page functions. Actions missing from the chosen table
 * do nothing. The other public methods build scripts directly from their arguments.
 */
package com.evlevel.za.classes

import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.ui.views.login.LoginViewModel
import org.json.JSONObject
import java.util.UUID

class SportsBookFun : HomeFragment.SportsBookListener {

    /**
     * value matters only for ODDS and LANGUAGE.
     */
    fun handleScript(script : ScriptToFire, value : String? = ""){
        // GetContext.context must be non-null here, or the !! throws.
        if(Preferences.isSynapse(Preferences.customPreference(GetContext.context!!,"isSynapse"))) handleSynapseScripts(script,value) else handleVuvuScripts(script,value)
    }

    /**
     * Table for the non-Synapse page: DEPOSITS, TOPEVENTS, ACCOUNT, STRIKEBET, LANGUAGE and MYBETS
     * fall through to the empty else branch.
     */
    private fun handleVuvuScripts(script : ScriptToFire, value : String? = ""){
        when(script){
            ScriptToFire.REG -> sportsBookListener(UrlType.AddScript, "homePage.toggleLoginSignup('login');")
            ScriptToFire.SEARCH -> sportsBookListener(UrlType.AddScript, "widgetContainer.toggleMobileModal();")
            ScriptToFire.BETSLIP -> sportsBookListener(UrlType.AddScript, "homePage.mobileBetSlipButtonClick();")
            ScriptToFire.REFRESH -> sportsBookListener(UrlType.AddScript, "homePage.RefreshCashBalance(false, true);")
            ScriptToFire.BANKING -> sportsBookListener(UrlType.AddScript, "depositModal();")
            ScriptToFire.LOGOUT -> {
                sportsBookListener(UrlType.AddScript, "homePage.logout();")
                // Logout takes two steps: the page's logout script runs first, then the log-out
                // path, passed through AddQueryParams, is loaded.
                sportsBookListener(UrlType.LoadUrl, AddQueryParams().addQueryParams("/Account/LogOut"))
            }
            ScriptToFire.CHAT -> sportsBookListener(UrlType.AddScript, "window.launchChat();")
            // Here value is loaded as a URL rather than inserted into a script.
            ScriptToFire.ODDS -> sportsBookListener(UrlType.LoadUrl, value)
            ScriptToFire.FORGOTUSERNAME -> sportsBookListener(UrlType.AddScript, "homePage.showForgotUsername();")
            ScriptToFire.SPORTBONUS -> sportsBookListener(UrlType.AddScript, "window.launchSportsBonus();")
            ScriptToFire.CASINOBONUS -> sportsBookListener(UrlType.AddScript, "window.launchCasinoBonus();")
            ScriptToFire.NOTIFICATIONS -> sportsBookListener(UrlType.AddScript, "window.launchNotificationPanel();")
            else->{}
        }
    }

    /**
     * Synapse table: FORGOTUSERNAME and NOTIFICATIONS do nothing, and SPORTBONUS and CASINOBONUS
     * both open the same bonus summary.
     */
    private fun handleSynapseScripts(script : ScriptToFire, value : String? = ""){
        when(script){
            ScriptToFire.REG -> sportsBookListener(UrlType.AddScript, "window.launchReg();")
            ScriptToFire.SEARCH -> sportsBookListener(UrlType.AddScript, "window.launchSearch();")
            ScriptToFire.BETSLIP -> sportsBookListener(UrlType.AddScript, "window.openBetslip();")
            ScriptToFire.REFRESH -> sportsBookListener(UrlType.AddScript, "window.refreshBalances();")
            ScriptToFire.BANKING -> sportsBookListener(UrlType.AddScript, "window.launchDeposits();")
            ScriptToFire.LOGOUT -> sportsBookListener(UrlType.AddScript, "window.logout();")
            ScriptToFire.CHAT -> sportsBookListener(UrlType.AddScript, "window.launchChat();")
            // The odds value is lower-cased, so "Decimal" gives window.changeOdds("decimal"), and
            // a null value becomes the text "null".
            ScriptToFire.ODDS -> sportsBookListener(UrlType.AddScript, "window.changeOdds(\"${value?.lowercase()}\");")
            ScriptToFire.SPORTBONUS -> sportsBookListener(UrlType.AddScript, "window.launchBonusSummary();")
            ScriptToFire.CASINOBONUS -> sportsBookListener(UrlType.AddScript, "window.launchBonusSummary();")
            ScriptToFire.DEPOSITS -> sportsBookListener(UrlType.AddScript, "window.launchDeposits();")
            ScriptToFire.TOPEVENTS -> sportsBookListener(UrlType.AddScript, "window.openTopEvents();")
            ScriptToFire.ACCOUNT -> sportsBookListener(UrlType.AddScript, "window.launchUpdateDetails();")
            ScriptToFire.STRIKEBET -> sportsBookListener(UrlType.AddScript, "window.strikeBet();")
            ScriptToFire.LANGUAGE -> sportsBookListener(UrlType.AddScript, "window.changeLanguage('$value');")
            ScriptToFire.MYBETS -> sportsBookListener(UrlType.AddScript, "window.launchMyBets();")
            else->{}
        }
    }

    /**
     * Each call sends a fresh random UUID as the AnonymousId.
     */
    fun synapseLogin(userName: String, password: String, countryCode: String){
        // Credentials are quoted as JSON strings so quotes or backslashes cannot break the script
        sportsBookListener(UrlType.AddScript, "window.login({\"AnonymousId\": \"${UUID.randomUUID()}\", \"Username\": ${JSONObject.quote(userName)}, \"Password\": ${JSONObject.quote(password)}, \"CountryCode\": ${JSONObject.quote(countryCode)}})")
        // After the page login script, the same credentials go to a new LoginViewModel's
        // playerBioLogin.
        LoginViewModel().playerBioLogin(userName = userName, password = password)
    }

    fun synapseNavigateUrl(url: String) {
        sportsBookListener(UrlType.AddScript, "window.navigate(\"$url\");")
    }

    /**
     * Runs a script built by the caller, unchanged.
     */
    fun synapseNavigateScript(script: String) {
        sportsBookListener(UrlType.AddScript, script)
    }

    fun appsFlyerInit(appsFlyerUid : String){
        sportsBookListener(UrlType.AddScript, "window.appsFlyerInit(\"$appsFlyerUid\");")
    }

    /**
     * The actions handleScript accepts; each page table covers only some of them.
     */
    enum class ScriptToFire{
        REG,SEARCH,BETSLIP,REFRESH,BANKING,LOGOUT,CHAT,ACCOUNT,STRIKEBET,TOPEVENTS,
        DEPOSITS,ODDS,LANGUAGE,MYBETS,FORGOTUSERNAME,SPORTBONUS,CASINOBONUS,NOTIFICATIONS
    }
}
