/*
 * Routes menu clicks and call-to-action buttons either to the sportsbook web content or to a
 * script, and keeps the top navigation highlight and accent colour in step with the target. The
 * entry points are handleNavigation and handleCtaComponent. They pass a URL through
 * handleBottomNavClick and handleTopNavClick, which pick the bottom-bar item the URL belongs to,
 * may ask a logged-out user to log in, and move the highlighted pillar. Navigation then loads a
 * URL or fires a script, depending on the stored "isSynapse" preference and on parentheses in the
 * URL. Highlight state is shared through companion-level fields: foundInNav here, and
 * oldActivePosition and bindWithColor on TopNavAdapter, which later calls read.
 */
package com.evlevel.za.classes

import android.content.Intent
import android.view.View
import com.evlevel.za.R
import com.evlevel.za.classes.Data.Companion.activeColor
import com.evlevel.za.classes.Data.Companion.allNavData
import com.evlevel.za.classes.Data.Companion.depositUrl
import com.evlevel.za.classes.Data.Companion.inboxUrl
import com.evlevel.za.classes.Data.Companion.isLoggedIn
import com.evlevel.za.classes.Data.Companion.myBetsUrl
import com.evlevel.za.classes.Data.Companion.promosUrl
import com.evlevel.za.classes.Data.Companion.topNavData
import com.evlevel.za.classes.GetContext.Companion.getContext
import com.evlevel.za.classes.JsInterface.Companion.isLoginVisible
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.Action
import com.evlevel.za.models.LayoutName
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.adapters.TopNavAdapter
import com.evlevel.za.ui.views.activities.DataFreeView
import com.evlevel.za.ui.views.activities.MainActivity.Companion.topNav
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.ui.views.home.HomeFragment.Companion.hasLoaded
import com.evlevel.za.ui.views.home.HomeFragment.Companion.progressMain
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.ui.views.login.LoginDialog
import com.evlevel.za.utils.containsAnyOfIgnoreCase
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask

class HandleActiveLinks : HomeFragment.SportsBookListener {

    /**
     * Picks the branch of handleNavigation; LEFT and TOP take exactly the same path.
     */
    enum class NavigationEvent {
        LEFT, TOP, BOTTOM
    }

    /**
     * Compared against Action.action after trimming, ignoring case; any other action value makes
     * handleCtaComponent do nothing.
     */
    enum class NavigationAction {
        Launch, NavigateTo
    }

    /**
     * Compared, ignoring case, against the CTA value with slashes and spaces removed, so
     * "/Deposit" becomes "Deposit" and "My Account" becomes "MyAccount". Several names share a
     * script: Register and Registration both fire REG, and Deposit, Withdraw and Banking all fire
     * BANKING.
     */
    enum class LaunchAction {
        Chat, Register, Registration, Login, Deposit, Withdraw, Inbox, MyAccount, Banking, DocumentVerification,
        Profile, ResponsibleGaming, PersonalDetails, ManageSubscriptions, SessionLimits, Limits, Casino
    }

    /**
     * selectedMenu is a bottom-bar view id and is used only for BOTTOM. LEFT and TOP share one path,
     * with a null url treated as "/".
     */
    fun handleNavigation(
        clickedEvent: NavigationEvent,
        url: String? = null,
        selectedMenu: Int? = null
    ) {
        // The loader is shown only for a plain link, not a script call with parentheses, when not
        // on Synapse and before the home page has first loaded. A null url becomes "null" here,
        // which has no parentheses, so it counts as a plain link.
        if (!url.toString().contains("()")
            && Data.currentPlatform != Platform.Synapse
            && !url.toString().contains("(")
            && !url.toString().contains(")")
            && !hasLoaded
        ) progressMain?.visibility = View.VISIBLE

        when (clickedEvent) {
            NavigationEvent.LEFT -> {
                handleBottomNavClick(url = url ?: "/")
            }

            NavigationEvent.TOP -> {
                handleBottomNavClick(url = url ?: "/")
            }

            // Hides the loader straight away, because bottom items either pass a fixed view id to
            // handleBottomNavClick or only fire a script.
            NavigationEvent.BOTTOM -> {
                progressMain?.visibility = View.GONE
                when (selectedMenu) {
                    R.id.promosOrTopEvents -> {
                        // Logged-in users get my bets and others get promos, but both highlight
                        // the same bottom slot. A LiveData value that is still null counts as
                        // logged out.
                        if (isLoggedIn().value == true) {
                            handleBottomNavClick(
                                Data.myBetsUrl,
                                R.id.promosOrTopEvents
                            )
                        } else handleBottomNavClick(
                            Data.promosUrl,
                            R.id.promosOrTopEvents
                        )
                    }

                    // This slot fires a script (banking when logged in, registration otherwise)
                    // and never loads a URL. A selectedMenu that matches no branch, including
                    // null, does nothing.
                    R.id.SignUpOrBetslip -> {
                        if (isLoggedIn().value == true) SportsBookFun().handleScript(
                            SportsBookFun.ScriptToFire.BANKING
                        ) else SportsBookFun().handleScript(
                            SportsBookFun.ScriptToFire.REG
                        )
                    }

                    R.id.moreMenu -> {
                        handleBottomNavClick(
                            Data.inboxUrl,
                            R.id.moreMenu
                        )
                    }
                }
            }
        }
    }

    /**
     * Works out which bottom-bar item the URL belongs to and either opens login or updates the
     * highlight, then navigates. The navigation below runs whether or not the login dialog was
     * just shown.
     */
    private fun handleBottomNavClick(
        url: String,
        selectedMenu: Int? = null
    ) {
        // Without a network nothing happens here, not even a highlight change. getContext()!!
        // throws if no activity is available.
        if (NetworkMonitorUtil(getContext()!!).hasNetwork()) {
            // An explicit selectedMenu wins over matching the URL against the configured
            // bottom-bar URLs.
            val bottomNav: View? = if (selectedMenu != null) {
                getContext()?.findViewById(selectedMenu)
            } else {
                when {
                    // String.contains("") is true for any url, so each isNotEmpty check keeps an
                    // unset url from matching. The first matching branch wins, so promos is tried
                    // before deposit, my bets and inbox.
                    url.contains(promosUrl) && promosUrl.isNotEmpty() -> getContext()?.findViewById(
                        R.id.promosOrTopEvents
                    )

                    url.contains(depositUrl) && depositUrl.isNotEmpty() -> getContext()?.findViewById(
                        R.id.SignUpOrBetslip
                    )

                    url.contains(myBetsUrl) && myBetsUrl.isNotEmpty() -> getContext()?.findViewById(
                        R.id.promosOrTopEvents
                    )

                    url.contains(inboxUrl) && inboxUrl.isNotEmpty(
                    ) -> getContext()?.findViewById(R.id.moreMenu)

                    else -> null
                }
            }

            if (bottomNav != null) {
                // Logged out and on any bottom item other than promos or the sign-up slot, which
                // in practice is the inbox item, the user is sent to login. For example, the inbox
                // URL while logged out opens the dialog with that URL.
                if (isLoggedIn().value != true && bottomNav != getContext()
                        ?.findViewById<View>(R.id.promosOrTopEvents) && bottomNav != getContext()
                        ?.findViewById<View>(R.id.SignUpOrBetslip)
                ) {
                    // isLoginVisible keeps a second dialog from stacking on one already showing.
                    if (!isLoginVisible) {
                        val loginDialog = LoginDialog.newInstance(url)
                        loginDialog.show(getContext()!!.supportFragmentManager, LoginDialog.TAG)
                        isLoginVisible = true
                    }
                } else {
                    // Sets the default green before handleTopNavClick, which may replace it with
                    // the matched pillar's colour.
                    activeColor.value = "#439539"

                    handleTopNavClick(url)
                }
            } else handleTopNavClick(url)

            // Anything without "https" is a relative path or a script call for the web content. A
            // full https URL is only checked against the data-free hosts, and any other https URL
            // is not loaded here.
            if (!url.contains("https")) {
                if (Preferences.isSynapse(
                        Preferences.customPreference(
                            getContext()!!,
                            "isSynapse"
                        )
                    )
                ) {
                    // On Synapse only "()" marks a script. The other branch needs both "(" and
                    // ")", so "go(1)" is a script off Synapse but a URL on it.
                    if (url.contains("()")) {
                        SportsBookFun().synapseNavigateScript(url)
                    } else {
                        SportsBookFun().synapseNavigateUrl(url)
                    }
                } else {
                    if (url.contains("(") && url.contains(")")) {
                        sportsBookListener(UrlType.AddScript, url)
                    } else {
                        sportsBookListener(UrlType.LoadUrl, AddQueryParams().addQueryParams(url))
                    }
                }
            } else {
                // Links to a data-free host reopen the app in the data-free view
                val listOfDataFree: ArrayList<String> = Gson().fromJson(
                    "['free.sportsbook.example','nodata.sportsbook.example','zero.sportsbook.example']",
                    ArrayList::class.java
                ) as ArrayList<String>

                // A URL on any listed host, ignoring case, starts the data-free screen with a
                // fixed data-free URL rather than the clicked one. The current activity is then
                // finished so the new screen replaces it.
                if (url.containsAnyOfIgnoreCase(listOfDataFree)) {
                    val intent = Intent(getContext(), DataFreeView::class.java)
                    intent.putExtra(
                        "dataFreeUrl",
                        AddQueryParams().addQueryParams("https://zero.sportsbook.example/sport", true)
                    )
                    getContext()?.startActivity(intent)
                    getContext()?.finish()
                }
            }
        }
    }

    /**
     * Scans the top pillars sorted by order and uses each index in that sorted list directly as
     * the adapter position. The loop does not stop at the first hit, so every matching pillar is
     * applied and the last match in order ends up active. For example, with "/sport" and
     * "/sport/soccer" both matching "/sport/soccer/live", the later one wins. The "/" pillar is
     * skipped because every URL contains "/".
     */
    private fun handleTopNavClick(url: String) {
        if (NetworkMonitorUtil(getContext()!!).hasNetwork()) {
            // foundInNav is set during the scan and reset at the end of every pass that gets this
            // far.
            if (!foundInNav) {
                topNavData.value?.sortedBy { it.order }?.forEachIndexed { index, pillar ->
                    if (url.contains(pillar.url.toString(), true) && pillar.url != "/") {
                        foundInNav = true

                        TopNavAdapter.bindWithColor = true

                        // Redraws the old position first so it loses its highlight, then the new
                        // one, which binds with colour.
                        topNav?.adapter?.notifyItemChanged(TopNavAdapter.oldActivePosition)

                        TopNavAdapter.oldActivePosition = index

                        topNav?.adapter?.notifyItemChanged(index)

                        // A new Timer is created on each match. Its task runs on the timer's own
                        // thread, so the scroll is posted back to the UI thread.
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                getContext()?.runOnUiThread { topNav?.smoothScrollToPosition(index) }
                            }
                        }, 100L)

                        activeColor.value = pillar.colour
                    }
                }

                if (!foundInNav) {
                    // No pillar matched. The home URL, bare or with query params, resets the
                    // highlight to item 0 with colour. Any other URL resets it to 0 without
                    // colour, and when 0 is already active only item 0 is redrawn without colour.
                    if (url == AddQueryParams().addQueryParams("https://uat.sportsbook.example/") || url == "https://uat.sportsbook.example/") setAdapter(
                        true
                    ) else if (TopNavAdapter.oldActivePosition != 0) setAdapter(false) else {
                        TopNavAdapter.bindWithColor = false
                        topNav?.adapter?.notifyItemChanged(0)
                    }
                }

                foundInNav = false
            }
        }
    }

    fun handleCtaComponent(ctaAction: Action?) {
        // A null Action or action value never matches, so nothing happens. For Launch, a null
        // actionValue reaches handleLaunchComponent as the text "null".
        if (ctaAction?.action?.trim().equals(NavigationAction.Launch.name, true)) {
            handleLaunchComponent(action = ctaAction?.actionValue.toString())
        } else if (ctaAction?.action?.trim().equals(NavigationAction.NavigateTo.name, true)) {
            val ctaUrl =
                if (ctaAction?.actionValue?.contains("https://uat.sportsbook.example/") == true) ctaAction?.actionValue?.replace(
                    "https://uat.sportsbook.example/",
                    "/"
                ) else ctaAction?.actionValue

            // Matches ignore case and every dot in the CTA URL. Top pillars are tried before left
            // ones, and the first in list order wins.
            val topPillar =
                allNavData?.pillars?.filter { it.layoutName == LayoutName.Top }
                    ?.firstOrNull { it.url.equals(ctaUrl?.replace(".", ""), true) }

            val sideNav =
                allNavData?.pillars?.filter { it.layoutName == LayoutName.Left }
                    ?.firstOrNull { it.url.equals(ctaUrl?.replace(".", ""), true) }

            // Off Synapse a matched pillar is always loaded as a URL, with no parenthesis check as
            // in handleBottomNavClick.
            if (topPillar != null) {
                handleTopNavClick(topPillar.url.toString())

                if (Preferences.isSynapse(
                        Preferences.customPreference(
                            getContext()!!,
                            "isSynapse"
                        )
                    )
                ) {
                    if (topPillar.url?.contains("()") == true) {
                        SportsBookFun().synapseNavigateScript(topPillar.url ?: "")
                    } else {
                        SportsBookFun().synapseNavigateUrl(topPillar.url.toString())
                    }
                } else {
                    sportsBookListener(UrlType.LoadUrl, AddQueryParams().addQueryParams(topPillar.url.toString()))
                }
            } else if (sideNav != null) {
                handleTopNavClick(sideNav.url.toString())

                if (Preferences.isSynapse(
                        Preferences.customPreference(
                            getContext()!!,
                            "isSynapse"
                        )
                    )
                ) {
                    if (sideNav.url?.contains("()") == true) {
                        SportsBookFun().synapseNavigateScript(sideNav.url.toString())
                    } else {
                        SportsBookFun().synapseNavigateUrl(sideNav.url.toString())
                    }
                } else {
                    sportsBookListener(
                        UrlType.LoadUrl,
                        AddQueryParams().addQueryParams(sideNav.url.toString())
                    )
                }
            } else {
                // With no pillar match the raw actionValue is used, not the prefix-stripped
                // ctaUrl, and the highlight is cleared back to item 0 without colour.
                if (Preferences.isSynapse(
                        Preferences.customPreference(
                            getContext()!!,
                            "isSynapse"
                        )
                    )
                ) {
                    if (ctaAction?.actionValue?.contains("()") == true) {
                        SportsBookFun().synapseNavigateScript(ctaAction?.actionValue.toString())
                    } else {
                        SportsBookFun().synapseNavigateUrl(ctaAction?.actionValue.toString())
                    }
                } else {
                    sportsBookListener(
                        UrlType.LoadUrl,
                        AddQueryParams().addQueryParams(ctaAction?.actionValue.toString())
                    )
                }

                setAdapter(false)
            }
        }
    }

    /**
     * Matching ignores case after slashes and spaces are removed.
     */
    private fun handleLaunchComponent(action: String) {
        val actionString = action.replace("/", "").replace(" ", "")

        if (actionString.equals(LaunchAction.Chat.toString(), true)) {
            SportsBookFun().handleScript(script = SportsBookFun.ScriptToFire.CHAT)
        } else if (actionString.equals(LaunchAction.Register.toString(), true)) {
            SportsBookFun().handleScript(script = SportsBookFun.ScriptToFire.REG)
        } else if (actionString.equals(LaunchAction.Registration.toString(), true)) {
            SportsBookFun().handleScript(script = SportsBookFun.ScriptToFire.REG)
        } else if (actionString.equals(LaunchAction.Login.toString(), true)) {
            // Opens the login dialog with an empty return URL, without checking or setting
            // isLoginVisible.
            val loginDialog = LoginDialog.newInstance("")
            loginDialog.show(getContext()!!.supportFragmentManager, LoginDialog.TAG)
        } else if (actionString.equals(LaunchAction.Deposit.toString(), true)) {
            SportsBookFun().handleScript(script = SportsBookFun.ScriptToFire.BANKING)
        } else if (actionString.equals(LaunchAction.Withdraw.toString(), true)) {
            SportsBookFun().handleScript(script = SportsBookFun.ScriptToFire.BANKING)
        } else if (actionString.equals(LaunchAction.Banking.toString(), true)) {
            SportsBookFun().handleScript(script = SportsBookFun.ScriptToFire.BANKING)
        } else if (actionString.equals(LaunchAction.Inbox.toString(), true)) {

        } else if (actionString.equals(LaunchAction.MyAccount.toString(), true) || actionString.equals(
                LaunchAction.DocumentVerification.toString(),
                true
            ) || actionString.equals(LaunchAction.Profile.toString(), true) || actionString.equals(
                LaunchAction.ResponsibleGaming.toString(),
                true
            ) || actionString.equals(LaunchAction.PersonalDetails.toString(), true) || actionString.equals(
                LaunchAction.ManageSubscriptions.toString(),
                true
            ) || actionString.equals(LaunchAction.SessionLimits.toString(), true) || actionString.equals(
                LaunchAction.Limits.toString(),
                true
            )
        ) {

        } else if (actionString.equals(LaunchAction.Casino.toString(), true)) {

        }
    }

    /**
     * Moves the top-nav highlight back to item 0. bindColor decides whether item 0 is drawn
     * coloured, and the accent is reset to the default green either way.
     */
    private fun setAdapter(
        bindColor: Boolean
    ) {
        TopNavAdapter.bindWithColor = bindColor

        // The previously active item is redrawn before oldActivePosition is overwritten, so it
        // loses its highlight.
        topNav?.adapter?.notifyItemChanged(TopNavAdapter.oldActivePosition)

        TopNavAdapter.oldActivePosition = 0

        topNav?.adapter?.notifyItemChanged(0)

        // Any exception from the scroll is swallowed, so the colour reset below still runs.
        try {
            topNav?.smoothScrollToPosition(0)
        } catch (e: Exception) { }

        activeColor.value = "#439539"
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every HandleActiveLinks instance rather than
         * held by each one.
         */
        var foundInNav = false
    }
}
