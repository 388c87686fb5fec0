package com.evlevel.za.ui.views.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evlevel.za.R
import com.evlevel.za.classes.AddQueryParams
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.classes.JsInterface
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.classes.Popups
import com.evlevel.za.classes.SportsBookFun
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.activities.LaunchGame
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.utils.containsAnyOfIgnoreCase

/**
 * Hosts the sportsbook site in a web view, with JsInterface as the page's bridge to the app. It
 * loads the push or app link the app was opened with, or else the home page; shows the loader while
 * a page loads and the network-failure screen when the page cannot be reached.
 */
class HomeFragment : Fragment() {

    companion object {
        /**
         * False while a page loads, true once it has finished.
         */
        var hasLoaded: Boolean = false

        /**
         * The loader over the page, shown while a page loads.
         */
        @SuppressLint("StaticFieldLeak")
        var progressMain: View? = null

        /**
         * Set to true by a login through the API; the page is then reloaded with the session.
         */
        val loggedIn: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * The name the page calls the bridge by: window.Android.postData(json).
         */
        const val JS_INTERFACE_NAME = "Android"

        const val HOME_URL = "https://uat.sportsbook.example/"

        /**
         * The web view of the fragment on screen; every SportsBookListener acts on it.
         */
        @SuppressLint("StaticFieldLeak")
        internal var webView: WebView? = null

        /**
         * The scheme and host of the page shown, such as "https://uat.sportsbook.example/"; the home
         * page's while none is shown.
         */
        fun siteRoot(): String {
            val uri = Uri.parse(webView?.url ?: HOME_URL)
            return if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) HOME_URL
            else "${uri.scheme}://${uri.host}/"
        }

        internal fun handleUrlType(view: WebView, urlType: UrlType, data: String?) {
            when (urlType) {
                UrlType.LoadUrl -> if (!data.isNullOrEmpty()) view.loadUrl(data)
                UrlType.AddScript -> if (!data.isNullOrEmpty()) view.evaluateJavascript(data, null)
                UrlType.GoBack -> {
                    // With no page to go back to, Back offers to leave the app.
                    if (view.canGoBack()) {
                        view.goBack()
                    } else {
                        Popups(view.context).displayError(
                            view.context.getString(R.string.exit_ralnerel),
                            view.context.getString(R.string.exit_ralnerel_message),
                            true
                        )
                    }
                }
                // data is the home path; it is opened like a top navigation link.
                UrlType.GoHome -> HandleActiveLinks().handleNavigation(HandleActiveLinks.NavigationEvent.TOP, data)
                UrlType.Reload -> view.reload()
                UrlType.ChangeOdds -> {
                    // data is the odds format (decimal, fractional, american). Synapse pages take it
                    // as a script argument; the other site is reloaded with it in the query.
                    val format = data ?: return
                    if (isSynapse(view)) {
                        SportsBookFun().handleScript(SportsBookFun.ScriptToFire.ODDS, format)
                    } else {
                        SportsBookFun().handleScript(
                            SportsBookFun.ScriptToFire.ODDS,
                            AddQueryParams().addQueryParams(withQueryParameter(view.url ?: HOME_URL, "oddsFormat", format))
                        )
                    }
                }
                // data is the language code; only Synapse pages change language by script.
                UrlType.ChangeLang -> SportsBookFun().handleScript(SportsBookFun.ScriptToFire.LANGUAGE, data)
                UrlType.LaunchChat -> SportsBookFun().handleScript(SportsBookFun.ScriptToFire.CHAT)
            }
        }

        private fun isSynapse(view: WebView): Boolean =
            Preferences.isSynapse(Preferences.customPreference(view.context, "isSynapse"))

        /**
         * url with key set to value, other parameters kept.
         */
        private fun withQueryParameter(url: String, key: String, value: String): String {
            val uri = Uri.parse(url)
            val builder = uri.buildUpon().clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != key) {
                    uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
                }
            }
            return builder.appendQueryParameter(key, value).build().toString()
        }
    }

    /**
     * Implemented by the app's screens, adapters and helpers: their calls act on the sportsbook web
     * view. Calls from other threads (the page's bridge) are run on the main thread.
     */
    interface SportsBookListener : LaunchGame {
        fun sportsBookListener(urlType: UrlType, data: String?) {
            val view = webView ?: return
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handleUrlType(view, urlType, data)
            } else {
                view.post { handleUrlType(view, urlType, data) }
            }
        }
    }

    private var mainView: WebView? = null
    private var networkFail: View? = null
    private var customViewContainer: FrameLayout? = null
    private var networkMonitor: NetworkMonitorUtil? = null

    /**
     * Whether the login reported by loggedIn has been applied to the page.
     */
    private var loginApplied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = ViewCompat.requireViewById<WebView>(view, R.id.mainView)
        val loader = view.findViewById<ConstraintLayout>(R.id.mainLoader)
        mainView = page
        webView = page
        progressMain = loader
        networkFail = view.findViewById(R.id.homeNetworkFail)
        customViewContainer = view.findViewById(R.id.launchCustomView)

        with(page.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            setGeolocationEnabled(true)
        }
        CookieManager.getInstance().setAcceptCookie(true)
        page.addJavascriptInterface(JsInterface(requireActivity(), requireActivity(), loader), JS_INTERFACE_NAME)
        page.webViewClient = PageClient()
        page.webChromeClient = ChromeClient()

        view.findViewById<View>(R.id.networkFailSubmit)?.setOnClickListener {
            // Retries only once a network is back; the page that failed is loaded again.
            if (NetworkMonitorUtil(requireContext()).hasNetwork()) {
                networkFail?.visibility = View.GONE
                page.reload()
            }
        }
        view.findViewById<View>(R.id.networkFailExit)?.setOnClickListener {
            requireActivity().finishAffinity()
        }

        networkMonitor = NetworkMonitorUtil(requireContext()).apply {
            result = { isAvailable, _ ->
                activity?.runOnUiThread {
                    if (!isAvailable) showNetworkFail()
                }
            }
            register()
        }

        loginApplied = loggedIn.value == true
        loggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
            if (isLoggedIn == true && !loginApplied) {
                // The login cookie ("playerId|userName") goes to the site that Logout clears it from.
                Data.loginVal?.let { CookieManager.getInstance().setCookie("https://uat.sportsbook-zm.example/", "Lemony=$it") }
                page.reload()
            }
            loginApplied = isLoggedIn == true
        }

        page.loadUrl(AddQueryParams().addQueryParams(startUrl()))
    }

    override fun onDestroyView() {
        networkMonitor?.unregister()
        networkMonitor = null
        if (webView === mainView) {
            webView = null
            progressMain = null
        }
        mainView = null
        networkFail = null
        customViewContainer = null
        super.onDestroyView()
    }

    /**
     * The url of a push notification, else the app link, else the home page.
     */
    private fun startUrl(): String {
        val pushUrl = MainActivity.pushUrl
        if (!pushUrl.isNullOrBlank()) return pushUrl
        val appLink = MainActivity.appLinkData
        if (!appLink.isNullOrBlank() && appLink.startsWith("http", true)) return appLink
        return HOME_URL
    }

    private fun showNetworkFail() {
        val failView = networkFail ?: return
        failView.findViewById<AppCompatTextView>(R.id.networkFailSubmit)?.visibility = View.VISIBLE
        failView.visibility = View.VISIBLE
        progressMain?.visibility = View.GONE
    }

    /**
     * Keeps the site and the whitelisted domains in the web view and hands every other link, and
     * mail, phone and sms links, to the apps that handle them.
     */
    private fun keepInPage(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if (scheme == "about" || scheme == "javascript") return true
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host ?: return true
        val ownHosts = listOfNotNull(Uri.parse(HOME_URL).host, Uri.parse(mainView?.url ?: HOME_URL).host)
        return ownHosts.any { it.equals(host, true) } || Data.whitelistedDomains.isEmpty() ||
            host.containsAnyOfIgnoreCase(Data.whitelistedDomains)
    }

    private inner class PageClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: return false
            if (keepInPage(url)) return false
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (_: Exception) {
                // No app handles the link: it is dropped.
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            hasLoaded = false
            // Synapse pages hide the loader themselves when they report "Ready".
            if (view != null && !isSynapse(view)) progressMain?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hasLoaded = true
            if (view != null && !isSynapse(view)) progressMain?.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only a page that cannot be loaded shows the failure screen, not a failed image or script.
            if (request?.isForMainFrame == true) showNetworkFail()
        }
    }

    /**
     * Shows a page's full-screen view (a video, a game) over the page and removes it when the page
     * leaves full screen.
     */
    private inner class ChromeClient : WebChromeClient() {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            val container = customViewContainer
            if (view == null || container == null || customView != null) {
                callback?.onCustomViewHidden()
                return
            }
            customView = view
            customViewCallback = callback
            container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            container.visibility = View.VISIBLE
            mainView?.visibility = View.GONE
        }

        override fun onHideCustomView() {
            val view = customView ?: return
            customViewContainer?.removeView(view)
            customViewContainer?.visibility = View.GONE
            mainView?.visibility = View.VISIBLE
            customView = null
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }
}
