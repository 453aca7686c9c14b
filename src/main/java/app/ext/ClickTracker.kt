/*
 * Both fields are plain mutable values, starting at 0 per process.
 */
package app.ext

/**
 * The last view clicked through clickDelay (by hash) and when, shared by all views.
 */
internal object ClickTracker {
    var lastHash: Int = 0
    var lastClickTime: Long = 0L
}
