package com.evbebex.cleaner.booster.util

import android.graphics.Bitmap
import android.graphics.Color
import com.evbebex.cleaner.booster.model.MediaInfo

/**
 * Average hash of an image: an 8×8 grey copy, one bit a pixel, set where the pixel is brighter than
 * the mean. Alike images differ in few bits.
 */
object ImageHashUtils {

    private const val SIDE = 8

    /** Sets the item's imgHashCode and its avgPixsProportion (the mean grey level, 0–255). */
    fun computeHash(bitmap: Bitmap, item: MediaInfo) {
        val small = Bitmap.createScaledBitmap(bitmap, SIDE, SIDE, true)
        val greys = IntArray(SIDE * SIDE) {
            val color = small.getPixel(it % SIDE, it / SIDE)
            (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
        }
        val average = greys.average()
        var hash = 0L
        greys.forEachIndexed { i, grey -> if (grey > average) hash = hash or (1L shl i) }
        item.imgHashCode = hash
        item.avgPixsProportion = average.toFloat()
    }

    /** The number of differing bits. */
    fun hashDistance(hash1: Long, hash2: Long): Int = java.lang.Long.bitCount(hash1 xor hash2)
}
