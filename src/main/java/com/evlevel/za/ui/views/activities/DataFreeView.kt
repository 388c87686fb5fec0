/*
 * Hosts a WebView screen that loads a start URL taken from the launching Intent, passed through
 * AddQueryParams first. A WebViewClient decides each navigation. Hosts matched against a fixed
 * list are reloaded inside the view with query parameters added. Hosts and schemes picked by
 * overrideUrls go to other apps, and anything else loads normally. Location permission is
 * requested in onStart; once LocationServices holds a latitude, every finished page gets the
 * coordinates in its sessionStorage. Listed network errors show an overlay that retries the
 * failing URL, kept in oldUrl, or closes the app.
 */
package com.evlevel.za.ui.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.evlevel.za.R
import com.evlevel.za.classes.AddQueryParams
import com.evlevel.za.classes.LocationServices
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.classes.Popups
import com.evlevel.za.databinding.ActivityDatafreeBinding
import com.evlevel.za.utils.Utils
import com.evlevel.za.utils.containsAnyOfIgnoreCase
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DataFreeView : AppCompatActivity() {
    /**
     * Assigned in onCreate; every WebView callback, button listener and onRequestPermissionsResult
     * reaches the views through it.
     */
    lateinit var dataBind: ActivityDatafreeBinding
    private lateinit var isOnFree: SharedPreferences

    companion object{
        /**
         * Written by onReceivedError and read by the retry button. Because it lives in the
         * companion, it is shared by all instances of this activity, so a new instance can see the
         * previous one's value.
         */
        var oldUrl: String? = null;
    }

    /**
     * Runs each time the activity becomes visible, so the permission check repeats on every
     * return; 2121 is the request code matched in onRequestPermissionsResult.
     */
    override fun onStart() {
        super.onStart()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!Utils.hasPermissions(this, *permissions)) {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                2121
            )
        }else{
            // When permission is already held, location is fetched without the WebView argument,
            // unlike the post-grant path.
            val locationServices = LocationServices()
            locationServices.getLocation(this)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_datafree)

        // Read once; the first load happens only at the end of onCreate, after both clients are
        // installed, so it is routed like every later load.
        val dataFreeUrl = intent.getStringExtra("dataFreeUrl")
        val settings = dataBind.dataFreeView.settings

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // File access is disabled on all three settings, and MIXED_CONTENT_NEVER_ALLOW below stops
        // HTTPS pages from loading HTTP subresources.
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setGeolocationEnabled(true)
        settings.loadsImagesAutomatically = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Reassigning the current value leaves the default user agent unchanged.
        settings.userAgentString = settings.userAgentString

        dataBind.dataFreeView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The loader is hidden once progress passes 70 instead of waiting for
                // onPageFinished; onPageStarted shows it again for each new load.
                if (newProgress > 70) {
                    dataBind.dataFreeLoader.mainLoader.visibility = View.GONE

                }
            }
            // The callback is not invoked here, so pages get location only from the sessionStorage
            // script in onPageFinished.
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            }
        }
        dataBind.dataFreeView.webViewClient = object : WebViewClient() {
            // Hosts that are kept inside the WebView
            val freeUrls: ArrayList<String> = Gson().fromJson(
                "['zerorated-a.wagerapp.example','zerorated-b.wagerapp.example','zerorated-c.wagerapp.example']",
                ArrayList::class.java
            ) as ArrayList<String>

            // Older overload used by earlier API levels; it makes the same three-way decision as
            // the request-based one below, so both must change together.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A URL with no host yields null, which toString turns into the text "null" before
                // the match.
                val containsUrl = Uri.parse(url.toString()).host.toString().containsAnyOfIgnoreCase(freeUrls)
                if (containsUrl) {
                    // The client loads the rewritten URL itself and returns true to cancel the
                    // original navigation, so only the version with parameters is loaded.
                    dataBind.dataFreeView.loadUrl(
                        AddQueryParams().addQueryParams(
                            url.toString(),
                            true
                        )
                    )
                    return true
                }
                // When overrideUrls declines, returning false lets the WebView load the URL. A URL
                // containing the given address also starts SplashActivity and finishes this
                // activity.
                return if (!overrideUrls(url.toString())) {
                    if (url.toString().contains("https://uat.wagerapp.example/", true)) {
                        startActivity(Intent(this@DataFreeView, SplashActivity::class.java))
                        finish()
                    }
                    false
                } else{
                    true
                }
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                dataBind.dataFreeLoader.mainLoader.visibility = View.VISIBLE
            }

            // Runs after every page, so location is written again for each one; it is skipped
            // while latitude is still empty. Example: longitude 28.0 and latitude -26.2 store
            // {"longitude":"28.0","latitude":"-26.2"} under the key location, with both values as
            // strings.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (LocationServices.latitude.isNotEmpty()){
                    val script = "var langObject = { 'longitude': '${LocationServices.longitude}', 'latitude': '${LocationServices.latitude}' };\n" +
                        "sessionStorage.setItem('location', JSON.stringify(langObject));\n" +
                        "var retrievedObject = sessionStorage.getItem('location');\n" +
                        "console.log('retrievedObject: ', JSON.stringify(retrievedObject));"
                    dataBind.dataFreeView.evaluateJavascript(script, null)
                }
            }
            // Same routing as the deprecated overload; a null request makes both the host and the
            // URL the text "null".
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val containsUrl = request?.url?.host.toString().containsAnyOfIgnoreCase(freeUrls)
                if (containsUrl) {
                    dataBind.dataFreeView.loadUrl(
                        AddQueryParams().addQueryParams(
                            request?.url.toString(),
                            true
                        )
                    )
                    return true
                }
                return if (!overrideUrls(request?.url.toString())) {
                    val url = request?.url.toString()
                    if (url.contains("https://uat.wagerapp.example/", true)) {
                        startActivity(Intent(this@DataFreeView, SplashActivity::class.java))
                        finish()
                    }
                    false
                } else{
                    true
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                // Set before the description check, so errors outside the handled list also
                // replace the retry target.
                oldUrl = failingUrl;

                // Matches the exact error text; any other description leaves the WebView showing
                // its own error page.
                when(description){

                    "net::ERR_NAME_NOT_RESOLVED",
                    "net::ERR_CONNECTION_ABORTED",
                    "net::ERR_TIMED_OUT",
                    "net::ERR_INTERNET_DISCONNECTED",
                    "net::ERR_HTTP_RESPONSE_CODE_FAILURE" -> {
                        // Listeners below are set again on every handled error, replacing the
                        // earlier ones.
                        GlobalScope.launch(Dispatchers.Main) {
                            dataBind.dataFreeNetwork.root.visibility = View.VISIBLE
                        }

                        dataBind.dataFreeNetwork.networkFailSubmit.text = "Go Back"
                        val networkFailSubmit = dataBind.dataFreeNetwork.networkFailSubmit
                        dataBind.dataFreeNetwork.networkFailSubmit.setOnClickListener {
                            networkFailSubmit.visibility = View.VISIBLE
                            val netUtil = NetworkMonitorUtil(this@DataFreeView)
                            // With no network the tap does nothing and the overlay stays up.
                            if (netUtil.hasNetwork()) {
                                // Falls back to the WebView's original URL when no failing URL was
                                // recorded.
                                if(oldUrl.isNullOrEmpty()){
                                    oldUrl = dataBind.dataFreeView.originalUrl.toString();
                                }

                                // Retries through AddQueryParams like every other in-view load,
                                // then hides the overlay.
                                dataBind.dataFreeView.loadUrl(AddQueryParams().addQueryParams(
                                    oldUrl.toString(), true
                                ))

                                GlobalScope.launch(Dispatchers.Main) {
                                    dataBind.dataFreeNetwork.root.visibility = View.GONE
                                }
                            }
                        }

                        dataBind.dataFreeNetwork.networkFailExit.setOnClickListener {
                            // Closes this activity and all activities below it in the task.
                            finishAffinity()
                        }
                    }
                    else ->{

                    }
                }


            }

        }

        dataBind.dataFreeView.loadUrl(AddQueryParams().addQueryParams(dataFreeUrl.toString(), true))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2121) {
            // Only the first result is checked because exactly one permission was requested.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                val locationServices = LocationServices()
                // Here the WebView is passed along, unlike the call in onStart.
                locationServices.getLocation(this, dataBind.dataFreeView)
            } else {
                Log.i("LocationResult", "Permission has been denied by user")
            }
        }
    }

    override fun onBackPressed() {
        // Back walks the WebView history first; only at its start does the exit popup appear, and
        // this method does not finish the activity.
        if (dataBind.dataFreeView.canGoBack()) {
            dataBind.dataFreeView.goBack()
        } else {
            Popups(this).displayError(getString(R.string.exit_ralnerel),getString(R.string.exit_ralnerel_message), true)
        }
    }

    /**
     * Returns true when the URL was handed to another app, or the attempt failed quietly, so the
     * WebView must not load it. Returns false to let the WebView load it. Exact host matches are
     * checked before scheme prefixes.
     */
    private fun overrideUrls(url: String) : Boolean{
        val host = Uri.parse(url).host
        if (host != null) {
            when {
                host == "api.whatsapp.com" || host == "whatsapp.com" -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.setPackage("com.whatsapp")
                    val shareMessage = Uri.parse(url).getQueryParameter("text")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

                    return try {
                        startActivity(shareIntent)
                        true
                    } catch (e: Exception) {
                        startActivity(Intent(Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                        true
                    }
                }

                // Hosts compare exactly and case-sensitively, so unlisted subdomains stay in the
                // WebView. A failed external start still returns true, so these pages never load
                // in the view.
                host == "sacoronavirus.co.za"
                        || host == "www.ngb.org.za"
                        || host == "www.wcgrb.co.za"
                        || host == "www.affiliates-one.example"
                        || host == "www.responsiblegambling.co.za"
                        || host == "www.srij.turismodeportugal.pt"
                        || host == "www.facebook.com"
                        || host == "facebook.com"
                        || host == "www.affiliates-two.example"
                        || host == "www.instagram.com"
                        || host == "instagram.com"
                        || host == "www.facebook.com"
                        || host == "facebook.com"
                        || host == "twitter.com"
                        || host == "downloads.wagerapp.example"
                        || host == "wa.me"
                -> {

                    return try{
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    }catch (e:Exception){
                        true
                    }
                }
            }
        }
        // Reached when the host is null or matched no branch, as for mailto: URLs. The prefixes
        // are case-sensitive, so "MAILTO:" falls through to false.
        if(
            url.startsWith("mailto:", false) ||
            url.startsWith("tel:", false) ||
            url.startsWith("callto:", false) ||
            url.startsWith("sms:", false)
        ) {
            try {
                startActivity(Intent(Intent(Intent.ACTION_VIEW, Uri.parse(url))))
            } catch (e: Exception) {
            }
            return true
        }

        return false
    }
}
