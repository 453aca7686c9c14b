/*
 * Stateless helpers for device checks and unit conversion. Each function reads its answer from a
 * Context, a system service or the display metrics at call time and keeps nothing between calls.
 * Checks that query the system catch failures and fall back to a fixed answer instead of throwing.
 */
package ads.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

object AdUtils {
    fun isFacebookInstalled(context: Context): Boolean {
        // The lookup succeeds only when the package manager knows the package named in the call,
        // and the not-found exception is the false case. The flag also lets a package that was
        // removed with its data kept be found.
        return try {
            context.packageManager.getApplicationInfo("com.facebook.katana", PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        // Any failure, including a failed service cast, is printed and falls through to false. A
        // network that is still connecting counts as available.
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return false
    }

    /**
     * Check power manager to see if screen is on.
     * @return true if screen is on or the check fails, false otherwise
     */
    fun isScreenOn(context: Context): Boolean {
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                powerManager.isInteractive
            } else {
                @Suppress("DEPRECATION")
                powerManager.isScreenOn
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun dpToPx(resources: Resources, dp: Float): Float {
        // The result adds 0.5 after scaling, so 10 dp at density 2 returns 20.5.
        return dp * resources.displayMetrics.density + 0.5f
    }

    fun errorCodeToString(code: Int): String {
        // Codes outside 0 to 3 come back as their decimal text, so 7 gives "7".
        return when(code) {
            0 -> "internal_error"
            1 -> "invalid_request"
            2 -> "network_error"
            3 -> "no_fill"
            else -> code.toString()
        }
    }

    fun getScreenHeight(context: Context) : Float {
        return context.resources.displayMetrics.heightPixels.toFloat()
    }

    fun getScreenWidth(context: Context) : Float {
        return context.resources.displayMetrics.widthPixels.toFloat()
    }

    fun pxToDp(resources: Resources, px: Float): Float {
        return px / resources.displayMetrics.density + 0.5f
    }

    fun spToPx(resources: Resources, sp: Float): Float {
        return sp * resources.displayMetrics.scaledDensity
    }
}
