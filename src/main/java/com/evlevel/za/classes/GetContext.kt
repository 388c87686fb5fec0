package com.evlevel.za.classes

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the activity in the foreground, set by each activity as it is created. Kotlin callers use
 * either the property or getContext()/setContext(); the two functions carry other JVM names so
 * they do not clash with the property's accessors.
 */
class GetContext {
    companion object {
        var context: AppCompatActivity? = null

        @JvmName("getContextFn")
        fun getContext(): AppCompatActivity? = context

        @JvmName("setContextFn")
        fun setContext(activity: AppCompatActivity?) {
            context = activity
        }
    }
}
