/*
 * Mutable holder: model and cpu take Build.MODEL and Build.HARDWARE when created; every measured
 * field reads 0 until a caller sets it.
 */
package com.evbebex.cleaner.booster.model

import android.os.Build

/**
 * What the device overview shows; model and CPU name come from the build, the rest is measured.
 */
class DeviceInfo {
    var model: String = Build.MODEL
    var cpu: String = Build.HARDWARE
    var externalStorageBytes: Long = 0
    var internalStorageBytes: Long = 0
    var ramBytes: Long = 0
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var screenSizeInches: Float = 0f
    var frontCameraPixels: Long = 0
    var rearCameraPixels: Long = 0
}
