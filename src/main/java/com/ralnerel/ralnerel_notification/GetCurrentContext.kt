package com.ralnerel.ralnerel_notification

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * The activity the notification package shows its dialogs on and looks its views up in. It is held
 * weakly, so a finished activity is not kept alive; getContext() is then null.
 */
object GetCurrentContext {
    private var activity: WeakReference<AppCompatActivity>? = null

    fun setContext(context: AppCompatActivity) {
        activity = WeakReference(context)
    }

    fun getContext(): AppCompatActivity? = activity?.get()
}
