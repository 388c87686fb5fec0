/*
 * Styles dialogs and rating bars for the review module. dialogSizeChanger prepares a dialog's
 * window: no cancel, hidden keyboard, a transparent inset background and a width chosen by device
 * type. It then starts a short grow animation on the window's root view, so the dialog's window
 * must already exist when it is called. The rating bar helpers tint the stars, either with a
 * single tint list or layer by layer on the progress drawable.
 */
package com.ralnerel.ralnerel_review.classes

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.ralnerel.ralnerel_review.R

class Utils {

    companion object{
         fun dialogSizeChanger(dialog: Dialog, isTablet: Boolean) {
             dialog.setCancelable(false)
             val window: Window = dialog.window!!
             animateGrow(window.decorView.rootView)
             window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
             // The transparent background, inset by 20 pixels on each side, leaves a margin around
             // the dialog content.
             window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
             // On tablets the window wraps its content; on other devices it fills the screen width
             // and wraps the height.
             if(isTablet) {
                 dialog.window?.setLayout(
                     ViewGroup.LayoutParams.WRAP_CONTENT,
                     ViewGroup.LayoutParams.WRAP_CONTENT
                 )
             }else{
                 dialog.window?.setLayout(
                     ViewGroup.LayoutParams.MATCH_PARENT,
                     ViewGroup.LayoutParams.WRAP_CONTENT)
             }
        }

        private fun animateGrow(view: View) {
             val animatorSet =  AnimatorSet()
             // Both axes scale from half size to full size over 200 ms, around the view's pivot,
             // which defaults to its centre.
             val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
             val scaleXAnimator =  ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f)
             animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
             animatorSet.duration = 200L
             animatorSet.start()
         }

        /**
         * Unlike changeSolidOrStroke in the notification module, an Int here is read as a color
         * resource id through ContextCompat.getColor. A String is parsed as a color literal, and
         * any other type leaves colorCode null, so the !! throws.
         */
        fun handleColorStateList(ratingBar: AppCompatRatingBar, color: Any){
            val colorCode: Int? = when(color){
                is Int -> ContextCompat.getColor(ratingBar.context, color)
                is String -> Color.parseColor(color)
                else -> null
            }
            ratingBar.progressTintList = ColorStateList.valueOf(colorCode!!)
        }

        /**
         * Expects the progress drawable to be a LayerDrawable with at least three layers. The
         * first two layers are tinted medium grey and the third accent, each wrapped by
         * DrawableCompat before tinting.
         */
        fun handleColorsOnRatingBar(ratingBar: AppCompatRatingBar){
            val stars = ratingBar.progressDrawable as LayerDrawable
            DrawableCompat.setTint(
                DrawableCompat.wrap(stars.getDrawable(0)),
                ContextCompat.getColor(ratingBar.context, R.color.colorMedGrey))
            DrawableCompat.setTint(
                DrawableCompat.wrap(stars.getDrawable(1)),
                ContextCompat.getColor(ratingBar.context, R.color.colorMedGrey))
            DrawableCompat.setTint(
                DrawableCompat.wrap(stars.getDrawable(2)),
                ContextCompat.getColor(ratingBar.context, R.color.colorAccent))
        }
    }

    /**
     * Runs the same foreground scan as the notification module's helpers, but is reached through
     * an instance of this class.
     */
    fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }
}
