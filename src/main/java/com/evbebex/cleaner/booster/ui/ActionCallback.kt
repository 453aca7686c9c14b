/*
 * Declares a single no-argument callback, onAction, for implementers to react to an action.
 */
package com.evbebex.cleaner.booster.ui

interface ActionCallback {
    fun onAction()
}
