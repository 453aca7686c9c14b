/*
 * Wraps one SharedPreferences file behind typed getters and setters. Each call fetches the file
 * from App.instance by name and mode, so an instance holds no handle, and getInstance can hand out
 * a new one every time. Writes use apply, which changes the in-memory values at once and saves to
 * disk in the background, so a read right after a put sees the new value.
 */
package com.evbebex.commonutil

import android.content.Context
import android.content.SharedPreferences
import com.evbebex.cleaner.booster.App

/**
 * SharedPreferences of one file. The file is looked up through the running App on each call (the
 * platform caches it), so an instance never outlives the application it was made for.
 */
class SpUtils private constructor(private val name: String, private val mode: Int) {

    /**
     * A computed property, not a stored field: it is evaluated on every access, so App.instance
     * must be available whenever any getter or setter runs.
     */
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(name, mode)

    /**
     * A key that holds a value of another type makes the typed getter throw ClassCastException
     * instead of returning defValue.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        // Each put opens and applies its own editor, so several puts in a row are saved
        // separately; writing another type under the same key replaces the old value.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?) {
        // Passing null removes the key, the same as calling remove.
        prefs.edit().putString(key, value).apply()
    }

    fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = prefs.getStringSet(key, defValue)

    /**
     * As with putString, a null set removes the key.
     */
    fun putStringSet(key: String, value: Set<String>?) {
        prefs.edit().putStringSet(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        /**
         * Without a name, the app's default file, named after its package.
         */
        fun getInstance(name: String = App.instance.packageName, mode: Int = Context.MODE_PRIVATE): SpUtils {
            // Two instances made with the same name and mode read and write the same file.
            return SpUtils(name, mode)
        }
    }
}
