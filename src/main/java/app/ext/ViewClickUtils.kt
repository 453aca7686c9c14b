/*
 * Throttles clicks per view through shared ClickTracker state and adds permission, list-comparison
 * and inflater helpers.
 */
package app.ext

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

// Repeated clicks on the same view within [delay] ms are ignored.
fun View.clickDelay(delay: Long = 200, clickAction: () -> Unit) {
    setOnClickListener {
        handleDelayedClick(this, clickAction, delay, it)
    }
}

private fun handleDelayedClick(
    target: View,
    clickAction: () -> Unit,
    delay: Long,
    view: View?
) {
    try {
        // Only the last clicked view is tracked, so a tap on a different view always runs and
        // restarts the window.
        if (target.hashCode() != ClickTracker.lastHash) {
            ClickTracker.lastHash = target.hashCode()
            ClickTracker.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        } else {
            val currentTime = System.currentTimeMillis()
            val timeElapsed = currentTime - ClickTracker.lastClickTime
            // Strictly greater: with delay 200, taps on the same view at 0, 150 and 250 ms run,
            // skip, run; a skipped tap leaves lastClickTime unchanged.
            if (timeElapsed > delay) {
                ClickTracker.lastClickTime = System.currentTimeMillis()
                clickAction.invoke()
            }
        }
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}

/**
 * True if either fine or coarse location is granted; a null context gives false.
 */
fun Context?.hasLocationPermission(): Boolean {
    return this?.let {
        ContextCompat.checkSelfPermission(
            it,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            it,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    } ?: run {
        false
    }
}

fun <T> List<T>?.sameElements(list: List<T>?): Boolean {
    // Two nulls have equal (null) sizes and return true; null versus an empty list returns false.
    if (this?.size != list?.size) return false
    this?.forEachIndexed { index, t ->
        if (t != list?.get(index)) return false
    }
    return true
}

val Context.layoutInflate: LayoutInflater
    get() = LayoutInflater.from(this)

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
