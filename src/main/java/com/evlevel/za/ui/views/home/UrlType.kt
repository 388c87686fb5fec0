package com.evlevel.za.ui.views.home

/**
 * What a SportsBookListener call asks of the sportsbook web view; the data string that comes with
 * it is a url, a script, a path, an odds format or a language code.
 */
enum class UrlType {
    LoadUrl, AddScript, GoBack, GoHome, Reload, ChangeOdds, ChangeLang, LaunchChat
}
