package com.evlevel.za.classes

import com.evlevel.za.BuildConfig

/**
 * Builds the url the web view loads: a relative path is put on the sportsbook host (the data-free
 * host when dataFree is true) and the app's query (appType, then Data.queryString) is added once.
 * The same input always gives the same url, so results can be compared.
 */
class AddQueryParams {

    fun addQueryParams(url: String, dataFree: Boolean = false): String {
        val host = if (dataFree) "https://zero.sportsbook.example" else "https://uat.sportsbook.example"
        val absolute = if (url.startsWith("http", true)) url else host + "/" + url.removePrefix("/")

        // A fragment stays at the end, after the query.
        val fragment = absolute.substringAfter("#", "")
        var withQuery = absolute.substringBefore("#")

        val appType = if (BuildConfig.FLAVOR.contains("huawei", true)) BuildConfig.FOR_HUAWEI else BuildConfig.FOR_ANDROID
        for (param in listOf(appType, Data.queryString.removePrefix("?").removePrefix("&"))) {
            if (param.isNotEmpty() && !withQuery.contains(param)) {
                withQuery += (if (withQuery.contains("?")) "&" else "?") + param
            }
        }
        return if (fragment.isEmpty()) withQuery else "$withQuery#$fragment"
    }
}
