/*
 * Drives the app's start from a JVM test under Robolectric. startIntent builds the intent from
 * system properties, launch turns an intent into a resumed activity, and texts and screenshot read
 * what that activity shows. The start test chains these, and other tests reuse the companion's
 * helpers to launch screens and read their texts.
 */
package com.evbebex.cleaner.booster

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host: the manifest's App is created, the launcher intent (or the intent
 * given by -Dstart.component, -Dstart.action, -Dstart.extras=k=v,...; true/false and whole numbers
 * become booleans and ints) starts its activity and brings it to resumed; the texts on screen are
 * printed and a PNG of the window is written.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        var activity = launch(startIntent())
        // A start that opens another screen of the app (a shortcut, a notification's tap) goes on there.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            // A started intent aimed at another package, such as a system screen, is not launched
            // and ends the chain.
            if (next.component?.packageName != activity.packageName) break
            activity = launch(next)
        }
        println("Started ${activity.javaClass.name}")
        texts(activity).forEach { println("  $it") }
        val file = File(System.getProperty("build.dir") ?: "target", "start.png")
        screenshot(activity, file)
        println("Screenshot: $file")
    }

    companion object {
        fun startIntent(): Intent {
            val context = RuntimeEnvironment.getApplication()
            val intent = Intent(System.getProperty("start.action") ?: Intent.ACTION_MAIN)
            val component = System.getProperty("start.component")
            // With no component given, the first activity in this package that answers MAIN plus
            // LAUNCHER is used; first() throws if the manifest declares none.
            if (component.isNullOrEmpty()) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
                val info = context.packageManager.queryIntentActivities(intent, 0).first().activityInfo
                intent.component = ComponentName(info.packageName, info.name)
            } else {
                intent.component = ComponentName(context.packageName, component)
            }
            // For example, start.extras=a=1,b=true,c=x gives the int 1, the boolean true and the
            // string x. Entries without '=' are skipped, and limit 2 keeps any further '=' inside
            // the value.
            System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
                val (key, value) = it.split('=', limit = 2)
                // Only the exact lowercase words true and false become booleans; anything that
                // doesn't parse as an Int stays a string.
                when (value) {
                    "true", "false" -> intent.putExtra(key, value.toBoolean())
                    else -> value.toIntOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value)
                }
            }
            return intent
        }

        fun launch(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() runs create, start, post-create and resume and makes the activity visible.
            // The idle afterwards runs work the activity posted while starting, so callers see its
            // first content.
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** The texts of the shown views, in layout order. */
        fun texts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun walk(view: View) {
                // isShown is false when this view or any ancestor is not visible, so a hidden
                // group's whole subtree is skipped.
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            // Both sizes are raised to at least 1 because createBitmap rejects a zero width or
            // height, which a root not yet laid out would have.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
