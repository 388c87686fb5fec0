/*
 * Android helper operations: checking Play or Huawei service availability and runtime permissions,
 * reading a WebView cookie, sizing and animating dialogs, detecting the background state,
 * recoloring a state-list drawable, sliding layouts in and out, and swapping the inbox fragment.
 * Utils holds no fields, so any instance serves its instance methods and the companion functions
 * need none. loadInbox and hideInbox both work on the R.id.navInboxFragment container of the
 * activity held by GetContext, so hideInbox removes whatever loadInbox placed there.
 */
package com.evlevel.za.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.webkit.CookieManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.graphics.toColorInt

import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.ui.views.inbox.InboxFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.HuaweiApiAvailability

class Utils {

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Only SUCCESS counts as available; every other result code gives false.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    fun isHuaweiMobileServicesAvailable(context: Context): Boolean {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    companion object {
        /**
         * With no permissions passed, all returns true.
         */
        fun hasPermissions(context: Context, vararg permissions: String): Boolean =
            permissions.all {
                ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }

        private fun addHttpsToUrl(url: String): String {
            var m = url
            if (m.contains("http://")) {
                m = m.replace("http://", "https://")
            } else if (!m.contains("https://")) {
                m = "https://$m"
            }
            return m
        }

        /**
         * Returns "" when the site has no cookies or no entry matches cookieName.
         */
        fun getCookie(siteName: String, cookieName: String): String {
            var cookieValue = ""
            val cookieManager = CookieManager.getInstance()
            val cookies = cookieManager.getCookie(siteName)
            // Null cookies leave entries null and the result "". dropLastWhile removes the empty
            // piece left by a trailing ";".
            val entries = cookies?.split(";")?.dropLastWhile { it.isEmpty() }?.toTypedArray()

            if (entries != null) {
                for (entry in entries) {
                    // Matches the whole name and keeps scanning, so the last matching entry wins.
                    // For "a=1; b=2" and "b", the entry " b=2" gives "2"; a value keeps its own "=".
                    if (entry.trim().substringBefore("=") == cookieName) {
                        // The value is not trimmed. An entry with no "=", such as " b", still
                        // matches name "b" and yields "".
                        cookieValue = entry.substringAfter("=", "")
                    }
                }
            }
            return cookieValue
        }

        /**
         * Makes the dialog non-cancelable, pins it to the top, grows it in and keeps the keyboard
         * hidden. It then sizes the window and pads it with a transparent inset. Any exception
         * ends the remaining steps silently.
         */
        fun dialogSizeChanger(dialog: Dialog, isTablet:Boolean) {
            try {
                dialog.setCancelable(false)
                dialog.window?.setGravity(Gravity.TOP)
                if (dialog.window?.decorView?.rootView != null){
                    animateGrow(dialog.window!!.decorView.rootView)
                }
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val margin = if (isTablet){
                    200
                } else {
                    20
                }

                if (isTablet){
                    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Insets are left, top, right and bottom. On a tablet the sides are 200 each,
                    // the top is Data.dialogTopSpacing or 20, and the bottom is 20.
                    val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), margin, Data.dialogTopSpacing ?: 20, margin, 20)
                    dialog.window?.setBackgroundDrawable(inset)
                 } else {
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // On a phone the left inset is margin (20) and the right is a fixed 20, so
                    // both sides get 20.
                    val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), margin, Data.dialogTopSpacing ?: 20, 20, 20)
                    dialog.window?.setBackgroundDrawable(inset)
                }
            } catch (e:Exception){
            }
        }
       /**
        * Both axes scale from half size to full size together over 200 ms.
        */
       private fun animateGrow(view: View) {
            val growAnimation = AnimatorSet()
            growAnimation.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
            )
            growAnimation.duration = 200
            growAnimation.start()
        }

        fun isAppIsInBackground(context: Context):Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as being in the background.
            val appProcesses = activityManager.runningAppProcesses ?: return true
            for (appProcess in appProcesses) {
                // The app counts as foreground only if a process at IMPORTANCE_FOREGROUND lists
                // this package. Otherwise the loop ends and true is returned.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.pkgList.any{ it == context.packageName }) {
                        return false
                    }
                }
            }
            return true
        }

        fun changeSolidOrStroke(drawable:StateListDrawable, color:Any, forStroke:Boolean){

            // Accepts an Int color or a color string such as "#FF0000". Any other type leaves
            // rawColor null, and the !! below then throws.
            val rawColor:Int? = when (color) {
                is Int -> {
                    color
                }
                is String -> {
                    color.toColorInt()
                }
                else -> {
                    null
                }
            }

            val container = drawable.constantState as DrawableContainer.DrawableContainerState
            val children = container.children
            // Only the first child of the state list is changed, and it must be a GradientDrawable
            // or the cast throws.
            val selectedDrawable = children[0] as GradientDrawable
            if (forStroke){
                // The stroke width is 2 pixels.
                selectedDrawable.setStroke(2, rawColor!!)
            } else {
                selectedDrawable.setColor(rawColor!!)
            }
        }
    }

    fun animateShow(view: ConstraintLayout) {
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            // The layout starts one height below its place and slides up over 300 ms. fillAfter
            // keeps it at the end position. A layout that is already visible is left untouched.
            val animate = TranslateAnimation(
                0f,
                0f,
                view.height.toFloat(),0f
            )
            animate.duration = 300
            animate.fillAfter = true
            view.startAnimation(animate)
        }
    }

    fun animateHide(view: ConstraintLayout) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            // The view is set to GONE first, then slides down by its own height.
            val animate = TranslateAnimation(
                0f,
                0f,
                0f,
                view.height.toFloat()
            )
            animate.duration = 300
            view.startAnimation(animate)
        }
    }

    fun loadInbox(){
        // With no context there is no transaction. The tag lets the fragment be found by name.
        // commitAllowingStateLoss also commits after the state is saved.
        GetContext.context?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.navInboxFragment, InboxFragment(), "InboxFragment")
            commitAllowingStateLoss()
        }
    }

    fun hideInbox(){
        GetContext.context?.supportFragmentManager?.beginTransaction()?.apply {
            // Removes whatever fragment the container holds. If the container is empty, nothing is
            // committed.
            val fragment = GetContext.context?.supportFragmentManager!!.findFragmentById(R.id.navInboxFragment)
            fragment?.let {remove(it).commitAllowingStateLoss()}
        }
    }

    fun getNormalTextForm(value: Boolean):String{
        // Gives capitalized "True" or "False", unlike Kotlin's lower-case toString.
        return if (value) "True" else "False"
    }

}
