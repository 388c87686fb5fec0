/*
 * Stores app flags and strings in SharedPreferences through extension properties, so a caller gets
 * an instance from customPreference and then reads or assigns the properties on it. Each setter
 * opens an editor, writes one key and commits it with apply. The functions at the end wrap several
 * of these properties.
 */
package com.evlevel.za.objects

import android.content.Context
import android.content.SharedPreferences

object Preferences {

    const val PREFERENCE_NAME = "User_data"
    const val IS_FIRST_OPEN = "first_open"
    private const val LOAD_URL = "loadUrl"
    private const val QUERY_STRING = "QUERY_STRING"
    const val NOTIFICATIONS = "NOTIFICATIONS"
    const val IS_LOGGED_IN = "IS_LOGGED_IN"
    const val IS_SYNAPSE = "isSynapse"
    const val ON_BW_ZERO = "ON_BW_ZERO"

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the same name always reaches the same
     * stored data.
     */
    fun customPreference(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private inline fun SharedPreferences.editPreferences(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a set sees the new value.
        editor.apply()
    }
    //loadURL
    var SharedPreferences.dynamicLink
        get() = getString(LOAD_URL, "")
        set(value) {
            // An absent key reads as an empty string, though the property type stays nullable.
            editPreferences { it.putString(LOAD_URL, value) }
        }

    //QUERY_STRING
    var SharedPreferences.queryString
        get() = getString(QUERY_STRING, "")
        set(value) {
            editPreferences { it.putString(QUERY_STRING, value) }
        }

    //show notifications dialog
    var SharedPreferences.showNotificationsDialog
        get() = getInt(NOTIFICATIONS, 0)
        set(value) {
            // An absent key reads as 0.
            editPreferences { it.putInt(NOTIFICATIONS, value) }
        }

    //is logged in
    var SharedPreferences.isLoggedIn
        get() = getBoolean(IS_LOGGED_IN, false)
        set(value) {
            editPreferences { it.putBoolean(IS_LOGGED_IN, value) }
        }

    //show is first open
    var SharedPreferences.isFirstOpen
        get() = getBoolean(IS_FIRST_OPEN, true)
        set(value) {
            // This flag defaults to true, so a fresh install reads as a first open until it is set
            // to false.
            editPreferences { it.putBoolean(IS_FIRST_OPEN, value) }
        }

    //show is synapse
    var SharedPreferences.isSynapse
        get() = getBoolean(IS_SYNAPSE, false)
        set(value) {
            editPreferences { it.putBoolean(IS_SYNAPSE, value) }
        }

    // Function forms of the properties above, for callers that pass the preferences as an argument
    @JvmName("isSynapseOf") fun isSynapse(preferences: SharedPreferences): Boolean = preferences.isSynapse
    /**
     * Without JvmName these would clash on the JVM with the accessors generated for the extension
     * properties, which share their names and parameters.
     */
    @JvmName("setSynapseOf") fun setSynapse(preferences: SharedPreferences, value: Boolean) { preferences.isSynapse = value }
    @JvmName("getShowNotificationsDialogOf") fun getShowNotificationsDialog(preferences: SharedPreferences): Int = preferences.showNotificationsDialog
    @JvmName("setShowNotificationsDialogOf") fun setShowNotificationsDialog(preferences: SharedPreferences, value: Int) { preferences.showNotificationsDialog = value }
    @JvmName("isFirstOpenOf") fun isFirstOpen(preferences: SharedPreferences): Boolean = preferences.isFirstOpen
    @JvmName("setFirstOpenOf") fun setFirstOpen(preferences: SharedPreferences, value: Boolean) { preferences.isFirstOpen = value }
    @JvmName("setLoggedInOf") fun setLoggedIn(preferences: SharedPreferences, value: Boolean) { preferences.isLoggedIn = value }
}
