package com.evbebex.cleaner.booster.ui.window

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.view.ViewCompat
import app.ext.wrapSafe
import com.evbebex.cleaner.booster.R
import com.evbebex.commonutil.DensityUtils

/**
 * The window the accessibility service shows over the system settings while it works: the
 * feature's name over the icons of the apps still to do. It is an accessibility overlay, so only a
 * connected accessibility service can show it; it takes no focus, so Back still reaches settings.
 */
class FloatingWindowManager private constructor() {

    /**
     * 0 battery saver, 1 CPU cooler, 2 phone booster, 3 junk files.
     */
    @IntDef(0, 1, 2, 3)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WindowType

    private var windowManager: WindowManager? = null
    private var root: View? = null

    val isWindowAttached: Boolean
        get() = root != null

    fun getExitDuration(): Long = EXIT_DURATION

    fun showWindow(context: Context, @WindowType type: Int, packages: List<String>) {
        closeWindow()
        val view = LayoutInflater.from(context).inflate(R.layout.window_optimize, null)
        view.findViewById<TextView>(R.id.tv_title).setText(TITLES[type])
        val icons = view.findViewById<ViewGroup>(R.id.ly_apps)
        val size = DensityUtils.dp2px(40)
        packages.forEach { pkg ->
            val icon = ImageView(context)
            icon.tag = pkg
            icon.setImageDrawable(try {
                context.packageManager.getApplicationIcon(pkg)
            } catch (e: PackageManager.NameNotFoundException) {
                context.packageManager.defaultActivityIcon
            })
            icons.addView(icon, size, size)
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            manager.addView(view, params)
            windowManager = manager
            root = view
        } catch (e: Exception) {
            // Not a connected accessibility service: no window, and the run is dropped.
            e.printStackTrace()
        }
    }

    fun hidePackage(pkg: String) {
        root?.findViewWithTag<View>(pkg)?.visibility = View.GONE
    }

    /**
     * Fades the window out over getExitDuration() and removes it.
     */
    fun closeWindow() {
        val view = root ?: return
        val manager = windowManager
        root = null
        ViewCompat.animate(view).alpha(0f).setDuration(EXIT_DURATION).withEndAction(Runnable {
            manager?.removeView(view)
        }.wrapSafe()).start()
    }

    companion object {
        private const val EXIT_DURATION = 300L
        private val TITLES = intArrayOf(
            R.string.icon_battery_saver, R.string.icon_cpu_cooler, R.string.icon_phone_booster, R.string.icon_junk_files
        )
        private val instance = FloatingWindowManager()

        @JvmStatic
        fun getInstance(): FloatingWindowManager = instance
    }
}
