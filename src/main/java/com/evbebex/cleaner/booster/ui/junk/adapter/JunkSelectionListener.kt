/*
 * Callback interface raised when the junk selection changes.
 */
package com.evbebex.cleaner.booster.ui.junk.adapter

interface JunkSelectionListener {
    fun onSelectionChanged()
}
