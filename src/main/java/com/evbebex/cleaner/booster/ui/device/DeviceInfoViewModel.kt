/*
 * Collects hardware facts about the device into a DeviceInfo and turns them into label and value
 * rows for display. loadDeviceInfo builds the DeviceInfo inside an RxJava Observable, which is
 * moved to other schedulers by SchedulerTransformers. The subscriber posts the result into the
 * private deviceInfoLiveData. deviceInfosLiveData maps each posted DeviceInfo into a list of
 * localized string pairs. Observers see rows only after loadDeviceInfo has run, and the single
 * shared disposable ties the running load to the ViewModel's lifetime.
 */
package com.evbebex.cleaner.booster.ui.device

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.mapLiveData
import app.ext.disposeIfActive
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.DeviceInfo
import com.evbebex.cleaner.booster.util.ApkFileUtil
import com.evbebex.cleaner.booster.util.CameraUtil
import com.evbebex.cleaner.booster.util.SystemInfo
import com.evbebex.commonutil.DisplayUtils
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.util.Locale
import app.rx.SchedulerTransformers

class DeviceInfoViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {
    private val deviceInfoLiveData = MutableLiveData<DeviceInfo>()
    /**
     * Subscription of the most recent load: loadDeviceInfo replaces it and onCleared disposes it.
     */
    private var disposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        // Stops a load still in progress when the ViewModel is cleared, so no result is posted
        // afterwards.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    fun loadDeviceInfo() {
        // Drops the previous subscription before storing a new one, so only the latest load
        // delivers a result.
        disposable.disposeIfActive()
        disposable = Observable.create { emitter: ObservableEmitter<DeviceInfo> ->
            val deviceInfo = DeviceInfo()
            val externalStorageInfo = SystemInfo.getExternalStorageInfo()
            val internalStorageInfo = SystemInfo.getInternalStorageInfo()
            // When there is no external storage info, externalStorageBytes keeps whatever
            // DeviceInfo starts with. The external part of the storage row is then shown only if
            // that value is above zero.
            if (externalStorageInfo != null) {
                deviceInfo.externalStorageBytes = externalStorageInfo.totalBytes
            }
            deviceInfo.internalStorageBytes = internalStorageInfo.totalBytes
            deviceInfo.ramBytes = SystemInfo.totalMemory
            // Fall back to the default display size when the real size is unavailable
            val screenSize = screenRealSize ?: (DisplayUtils.screenWidth() to DisplayUtils.screenHeight())
            deviceInfo.screenWidth = screenSize.first
            deviceInfo.screenHeight = screenSize.second
            // The diagonal is computed from the pixel width and height chosen above, so it follows
            // whichever size source was used.
            deviceInfo.screenSizeInches = SystemInfo.getDiagonalInches(
                getApplication(),
                deviceInfo.screenWidth,
                deviceInfo.screenHeight
            )
            // Without the CAMERA permission no camera is queried, and both pixel fields keep their
            // initial values.
            if (ContextCompat.checkSelfPermission(
                    getApplication(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Each pair holds a facing constant first and a pixel count second. If two cameras
                // share a facing, the later one overwrites the earlier.
                for (cameraInfo in CameraUtil.getCameraMaxPixels(getApplication())) {
                    if (cameraInfo.first == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        deviceInfo.frontCameraPixels = cameraInfo.second.toLong()
                    } else if (cameraInfo.first == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        deviceInfo.rearCameraPixels = cameraInfo.second.toLong()
                    }
                }
            }
            // Emits exactly one DeviceInfo and then completes, so each load posts at most one
            // value.
            emitter.onNext(deviceInfo)
            emitter.onComplete()
        }.compose(SchedulerTransformers.ioToMain())
            .compose(SchedulerTransformers.ioToMain())
            .subscribe({ deviceInfo: DeviceInfo ->
                deviceInfoLiveData.postValue(
                    deviceInfo
                )
            }, { e: Throwable -> e.printStackTrace() })
    }

    /**
     * getRealMetrics reports the full display size, including areas taken by system bars.
     */
    private val screenRealSize: Pair<Int, Int>?
        get() {
            val displayMetrics = DisplayMetrics()
            val windowManager =
                getApplication<Application>().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            return displayMetrics.widthPixels to displayMetrics.heightPixels
        }

    // Rounds a size in GB up to a common storage capacity
    private fun roundToBucket(size: Int): Int {
        // Returns the first listed capacity at or above the size, except that exactly 8 maps to 16
        // because the first test is strict. For example, 20 gives 32, 0 gives 8, and anything
        // above 512, even 2000, gives 1024.
        val bucket: Int = when {
            size < 8 -> 8
            size <= 16 -> 16
            size <= 32 -> 32
            size <= 64 -> 64
            size <= 128 -> 128
            size <= 256 -> 256
            size <= 512 -> 512
            else -> 1024
        }
        return bucket
    }

    /**
     * Each read calls mapLiveData again, so an observer should keep the LiveData it first
     * gets.
     */
    val deviceInfosLiveData: LiveData<List<Pair<String, String>>>
        get() {
            // Runs for every DeviceInfo posted, rebuilding the whole row list each time.
            return deviceInfoLiveData.mapLiveData { deviceInfo ->
                val context: Context = getApplication<Application>()
                val infos: MutableList<Pair<String, String>> = ArrayList()
                val model = deviceInfo.model
                // Model and CPU rows are added only when the strings are non-empty.
                if (!TextUtils.isEmpty(model)) {
                    infos.add(Pair(context.getString(R.string.model), model))
                }
                val cpu = deviceInfo.cpu
                if (!TextUtils.isEmpty(cpu)) {
                    infos.add(Pair(context.getString(R.string.cpu), cpu))
                }
                // Rounds to one decimal: 6.46 inches becomes 64.6, then 65, then 6.5.
                val screenSize: Float = Math.round(deviceInfo.screenSizeInches * 10f) / 10f
                infos.add(
                    Pair(
                        context.getString(R.string.screen_size),
                        context.getString(R.string.format_inch, screenSize)
                    )
                )
                val ram = context.getString(R.string.ram)
                // RAM is rounded to the nearest whole GB with no bucketing, so 3.6 GB shows as
                // 4GB.
                val ramStr = String.format(
                    Locale.getDefault(),
                    "%dGB",
                    Math.round(deviceInfo.ramBytes.toFloat() / ApkFileUtil.bytesPerGb)
                )
                infos.add(Pair(ram, ramStr))
                val sdCardStr = StringBuilder()
                // The external size and a " + " separator come before the internal size only when
                // external bytes are positive.
                if (deviceInfo.externalStorageBytes > 0) {
                    sdCardStr.append(context.getString(R.string.external))
                        .append(" ")
                    sdCardStr.append(
                        String.format(
                            Locale.getDefault(),
                            "%dGB",
                            Math.round(deviceInfo.externalStorageBytes.toFloat() / ApkFileUtil.bytesPerGb)
                        )
                    )
                    sdCardStr.append(" + ")
                }
                sdCardStr.append(context.getString(R.string.internal))
                    .append(" ")
                // Internal storage is rounded to whole GB and then lifted to a bucket, so 52.3 GB
                // becomes 52 and then 64GB.
                sdCardStr.append(
                    String.format(
                        Locale.getDefault(),
                        "%dGB",
                        (roundToBucket(Math.round(deviceInfo.internalStorageBytes.toFloat() / ApkFileUtil.bytesPerGb)))
                    )
                )
                infos.add(
                    Pair(
                        context.getString(R.string.storage),
                        sdCardStr.toString()
                    )
                )
                // Height is printed before width: a 1080 by 2340 screen shows as 2340x1080.
                infos.add(
                    Pair(
                        context.getString(R.string.resoulution),
                        String.format(
                            Locale.getDefault(),
                            "%1\$dx%2\$d",
                            deviceInfo.screenHeight,
                            deviceInfo.screenWidth
                        )
                    )
                )
                infos.add(
                    Pair(
                        context.getString(R.string.android_version),
                        Build.VERSION.RELEASE
                    )
                )
                // Pixels are converted to megapixels with one decimal. For example, 12,192,768
                // becomes 12.19, times 10 gives 121.9, which rounds to 122, so it shows as 12.2.
                // Cameras with no positive count get no row.
                if (deviceInfo.frontCameraPixels > 0) {
                    val frontCamera = context.getString(
                        R.string.format_mega_pixels,
                        Math.round(deviceInfo.frontCameraPixels.toFloat() / 1000000f * 10f) / 10f
                    )
                    infos.add(
                        Pair(
                            context.getString(R.string.front_camera),
                            frontCamera
                        )
                    )
                }
                if (deviceInfo.rearCameraPixels > 0) {
                    val backCamera = context.getString(
                        R.string.format_mega_pixels,
                        Math.round(deviceInfo.rearCameraPixels.toFloat() / 1000000f * 10f) / 10f
                    )
                    infos.add(
                        Pair(
                            context.getString(R.string.rear_camera),
                            backCamera
                        )
                    )
                }
                // Row order is model, CPU, screen size, RAM, storage, resolution, Android version,
                // then the front and rear cameras.
                infos
            }
        }
}
