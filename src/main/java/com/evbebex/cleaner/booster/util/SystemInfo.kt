/*
 * Gathers device figures: total RAM from /proc/meminfo, available RAM from ActivityManager,
 * internal and removable storage sizes from StatFs, and a screen diagonal from display density.
 * Each member stands alone and needs no call order, but availMemory relies on App.instance being
 * set.
 */
package com.evbebex.cleaner.booster.util

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.model.StorageInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.math.pow
import kotlin.math.sqrt

object SystemInfo {

    val totalMemory: Long
        get() {
            var result: Long = 0
            var reader: BufferedReader? = null
            try {
                val fileReader = FileReader("/proc/meminfo")
                reader = BufferedReader(fileReader, 8192)
                // Only the first line is read and split on whitespace, so field 1 is its number in
                // kB; "MemTotal: 3882000 kB" gives 3882000 * 1024 bytes. Any failure leaves the
                // result at 0.
                val fields = reader.readLine().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                result = fields[1].toInt().toLong() * 1024
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    val availMemory: Long
        get() {
            val am = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            return mi.availMem
        }

    fun getInternalStorageInfo(): StorageInfo {
        val path = File(Environment.getDataDirectory().path)
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        // Each size is the block count times the block size, with both widened to Long first so
        // the product does not overflow Int.
        val totalSize = totalBlocks * blockSize
        val availableSize = availableBlocks * blockSize
        return StorageInfo(totalSize, availableSize)
    }

    fun getExternalStorageInfo(): StorageInfo? {
        var info: StorageInfo? = null
        try {
            // Returns null unless external storage is removable and mounted; exceptions are
            // swallowed and also yield null.
            if (Environment.isExternalStorageRemovable() && Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                val totalBlocks = stat.blockCount.toLong()
                val blockSize = stat.blockSize.toLong()
                val availableBlocks = stat.availableBlocks.toLong()
                val totalSize = totalBlocks * blockSize
                val availableSize = availableBlocks * blockSize
                info = StorageInfo(totalSize, availableSize)
            }
        } catch (e: Exception) {
        }
        return info
    }

    fun getDiagonalInches(activity: Context, width: Int, height: Int): Float {
        val dm = DisplayMetrics()
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        wm!!.defaultDisplay.getMetrics(dm)
        // Pixels divided by dots per inch give inches on each axis, and Pythagoras gives the
        // diagonal; 1080x1920 px at 400 dpi on both axes is sqrt(2.7^2 + 4.8^2) ≈ 5.51 inches.
        return sqrt((width / dm.xdpi.toDouble()).pow(2.0)
                + (height / dm.ydpi.toDouble()).pow(2.0)).toFloat()
    }
}
