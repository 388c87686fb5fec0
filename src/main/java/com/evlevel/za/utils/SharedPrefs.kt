/*
 * Wraps an EncryptedSharedPreferences file named after the tag passed in, using a master key under
 * the default alias with the AES256_GCM scheme. The file is opened once from the constructor; if
 * that fails, encSharedPrefs stays null, every getter returns null and every setter does nothing.
 * All four properties read and write the same key, the tag itself, so they share one stored value
 * per instance, and the tag chosen at construction decides which setting an instance holds.
 */
package com.evlevel.za.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SharedPrefs(
    private var context: Context,
    myTag: String?) {

    /**
     * Serves as both the file name and the single key; toString turns a null tag into the file
     * name "null".
     */
    private val prefTag: String? = myTag

    private var encSharedPrefs: SharedPreferences? = null

    companion object {
        val ODDS_SELECTOR = "OddsSelector"
        val LANGUAGE_SELECTOR = "LanguageSelector"
        val AC_TOKEN = ""
        val AF_SUB4 = ""
    }

    // Function forms of the getters below
    @JvmName("oddsSelectedTypeFn") fun getOddsSelectedType(): String? = oddsSelectedType
    @JvmName("languageSelectedTypeFn") fun getLanguageSelectedType(): String? = languageSelectedType
    @JvmName("acTokenFn") fun getAcToken(): String? = acToken

    init {
        // Runs in the constructor, so encSharedPrefs is set or left null before any property is
        // read.
        returnSharedPref()
    }

    @Synchronized
    private fun returnSharedPref() {
        try {
            val key = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // create opens or creates the file, encrypting keys with AES256_SIV and values with
            // AES256_GCM; any exception is swallowed and leaves encSharedPrefs null.
            encSharedPrefs = EncryptedSharedPreferences.create(
                context, prefTag.toString(), key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (ex: Exception) {}
    }

    var oddsSelectedType: String?
        get() {
            // "Decimal" survives only if getString throws: a null encSharedPrefs makes the safe
            // call yield null, and a missing key yields "".
            var storedValue: String? = "Decimal"

            try {
                storedValue = encSharedPrefs?.getString(prefTag, "")
            } catch (ex :Exception) { }

            return storedValue
        }
        set(value) {
            try {
                // apply writes in the background; with a null encSharedPrefs the chain stops and
                // nothing is stored.
                encSharedPrefs?.edit()?.putString(prefTag, value)?.apply()
            } catch(ex: Exception) {}
        }

    var languageSelectedType: String?
        get() {
            // As with the odds default, "English" is returned only when the read throws.
            var storedValue: String? = "English"

            try {
                storedValue = encSharedPrefs?.getString(prefTag, "")
            } catch (ex :Exception) { }

            return storedValue
        }
        set(value) {
            try {
                encSharedPrefs?.edit()?.putString(prefTag, value)?.apply()
            } catch(ex: Exception) {}
        }

    var acToken: String?
        get() {
            var storedValue: String? = ""

            try {
                storedValue = encSharedPrefs?.getString(prefTag, "")
            } catch (ex: Exception) {
            }

            return storedValue
        }

        set(value) {
            try {
                encSharedPrefs?.edit()?.putString(prefTag, value)?.apply()
            } catch (ex: Exception) {
            }
        }

    var afSub4: String?
        get() {
            var storedValue: String? = ""

            try {
                // Same pattern again: null when the file failed to open, "" when the key was never
                // written.
                storedValue = encSharedPrefs?.getString(prefTag, "")
            } catch (ex: Exception) {
            }

            return storedValue
        }

        set(value) {
            try {
                encSharedPrefs?.edit()?.putString(prefTag, value)?.apply()
            } catch (ex: Exception) {
            }
        }
}
