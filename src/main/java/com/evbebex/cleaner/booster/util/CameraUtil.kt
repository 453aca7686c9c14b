/*
 * Reports camera capabilities through the legacy android.hardware.Camera API. getCameraMaxPixels
 * checks the camera feature, then pairs each camera index's facing value with the pixel count from
 * getMaxPictureResolution, which opens, queries and releases that camera. Failures are printed and
 * become a 0 count or a skipped entry.
 */
package com.evbebex.cleaner.booster.util

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.util.Pair

object CameraUtil {

    fun hasCamera(context: Context): Boolean {
        val pm = context.packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * Precondition: the list must not be empty, since list[0] seeds the maximum; an empty array
     * throws.
     */
    private fun maxValue(list: IntArray): Int {
        var max = list[0]
        for (a in list) if (max < a) max = a
        return max
    }

    /**
     * Multiplies the largest width by the largest height over all supported picture sizes, each
     * taken on its own; sizes 4000x3000 and 1920x1080 give 4000 * 3000 = 12,000,000. Returns 0
     * when the camera or its size list is null or any step throws, including an empty size list
     * reaching maxValue.
     */
    fun getMaxPictureResolution(cameraID: Int): Long {
        var camera: Camera? = null
        return try {
            camera = Camera.open(cameraID)
            if (camera != null) {
                val parameters = camera.parameters
                parameters["camera-id"] = 1
                val supportedPictureSizes = parameters.supportedPictureSizes
                if (supportedPictureSizes != null) {
                    val numsX = IntArray(supportedPictureSizes.size)
                    val numsY = IntArray(supportedPictureSizes.size)
                    for (i in supportedPictureSizes.indices) {
                        val size = supportedPictureSizes[i]
                        numsY[i] = size.height
                        numsX[i] = size.width
                    }
                    val maxY = maxValue(numsY)
                    val maxX = maxValue(numsX)
                    (maxY * maxX).toLong()
                } else 0
            } else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            try {
                camera?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCameraMaxPixels(context: Context): List<Pair<Int, Long>> {
        val listItems: MutableList<Pair<Int, Long>> = ArrayList()
        if (hasCamera(context)) {
            val numCameras = Camera.getNumberOfCameras()
            for (i in 0 until numCameras) {
                // A camera whose info lookup or query throws is left out, so the list can be
                // shorter than the camera count.
                try {
                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(i, cameraInfo)
                    listItems.add(Pair(cameraInfo.facing, getMaxPictureResolution(i)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return listItems
    }
}
