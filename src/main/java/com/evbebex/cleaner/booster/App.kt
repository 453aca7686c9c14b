/*
 * Sets up the app's main process (ads, analytics, an install receiver and delayed notifications)
 * and keeps shared timestamps and flags in preferences through spUtils. Most "recently" checks
 * subtract a stored epoch-millisecond value from System.currentTimeMillis(); a missing key reads
 * as 0, so such a check is false until something is stored. startTempUpdates runs a main-thread
 * timer that pushes a smoothed battery temperature into tempLiveData and a six-entry history,
 * scaled by how long ago the cooler was last marked optimized. instance is assigned only in
 * onCreate of the main process, and reading it before that throws because it is lateinit.
 */
package com.evbebex.cleaner.booster

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import com.evbebex.ad.manager.AdManager
import com.evbebex.ad.manager.AdManagerConfig
import com.evbebex.cleaner.booster.ad.AdConfig
import com.evbebex.cleaner.booster.boardcast.AppInstaReceiver
import com.evbebex.cleaner.booster.di.component.DaggerAppComponent
import com.evbebex.cleaner.booster.service.NotificationService
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.util.AnalyticsHelper
import com.evbebex.commonutil.SpUtils
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import model.AdSlotModel
import model.AdUnitList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import app.ext.delayRun
import app.ext.disposeIfActive
import org.solovyev.android.checkout.Billing
import vip.VipManager

class App : DaggerApplication() {

    companion object {
        lateinit var instance: App
            private set


        /**
         * Runs three seconds after main-process startup; the notification service starts only when
         * the user setting is on, while local pushes always start.
         */
        private fun scheduleNotifications(application: App) {
            if (CleanerSettings.isNotificationOpen) {
                NotificationService.start(application)
            }
            LocalPushDelegate.start()
        }

        /**
         * Called on each timer tick; the history is a sliding window of at most six readings, with
         * the oldest dropped before the new one is appended.
         */
        private fun recordTemperature(application: App, tick: Long) {
            val temp = application.calculateSmoothedValue(AppConstants.batteryTemp)
            application.tempLiveData.value = temp
            if (AppConstants.batteryTemps.size >= 6) {
                AppConstants.batteryTemps.removeAt(0)
            }
            AppConstants.batteryTemps.add(temp)
        }
    }

    var tempDisposable: Disposable? = null
    val tempLiveData = MutableLiveData<Float>()


    val spUtils: SpUtils by lazy {
        SpUtils.getInstance("com.evbebex.cleaner.booster", Context.MODE_PRIVATE)
    }
    val billing: Billing by lazy {
        Billing(
            this,
            object : Billing.DefaultConfiguration() {
                override fun getPublicKey(): String {
                    return "YOUR_PLAY_LICENSE_PUBLIC_KEY"
                }
            })
    }

    var notificationPushTime: Int = 0


    // Lowers the reading after a recent cooling, plus a small random jitter.
    private fun calculateSmoothedValue(rawValue: Float): Float {
        val changeRate = 0.1f
        // A cooler that was never marked gives a last time of 0, so this difference is huge and
        // the final factor below is 1.
        val timeSinceUpdate = System.currentTimeMillis() - instance.getLastCoolingTime()

        // Sets the odds that the jitter is subtracted rather than added: 1 in 4 within 20 s, 1 in
        // 3 within 60 s, otherwise 1 in 2.
        val decayFactor = when {
            timeSinceUpdate < 20000 -> 4
            timeSinceUpdate < 60000 -> 3
            else -> 2
        }
        // The jitter is 0.0 to 0.4 in steps of 0.1, and it is negated only when the second random
        // draw equals 1.
        val randomOffset = Random.nextInt(5) * changeRate * if (Random.nextInt(decayFactor) == 1) -1 else 1

        // The factor falls from 1.0 to 0.93 over the first 20 s and to 0.9 at 60 s, holds there
        // until 180 s, then rises back to 1.0 at 240 s; for example, 40 s gives 0.93 - 0.5 * 0.03
        // = 0.915 and 210 s gives 0.95.
        val coolingOffset = when {
            timeSinceUpdate <= 20000 -> {
                var offset = 1.0f
                offset -= (timeSinceUpdate / 20000f) * 0.07f
                offset
            }

            timeSinceUpdate <= 60000 -> {
                var offset = 0.93f
                offset -= ((timeSinceUpdate - 20000) / 40000f) * 0.03f
                offset
            }

            else -> {
                if (timeSinceUpdate <= 180000) {
                    0.9f
                } else if (timeSinceUpdate <= 240000) {
                    var offset = 0.9f
                    offset += ((timeSinceUpdate - 180000) / 60000f) * 0.1f
                    offset
                } else {
                    1f
                }
            }
        }
        // For example, raw 40, 10 s after cooling and jitter +0.2: (40 - 0.2) * 0.965 = 38.407.
        return (rawValue - randomOffset) * coolingOffset
    }

    private fun initAds() {
        // A VIP user gets ad blocking both here and in the manager config below.
        AdConfig.setup(this, VipManager.isVip(), false)
        AdManager.applyConfig(
            AdManagerConfig.Builder()
                .context(this)
                .appId(getString(R.string.admob_app_id))
                .setBlockAds(VipManager.isVip())
                .build()
        )

        // Registers two slots, each pairing a slot name with its AdMob unit id from resources.
        AdManager.applyAdConfig(
            AdUnitList(
                listOf(
                    AdSlotModel(
                        getString(R.string.slot_result_wall),
                        admob = AdSlotModel.Admob(getString(R.string.admob_result_wall))
                    ),
                    AdSlotModel(
                        getString(R.string.slot_banner),
                        admob = AdSlotModel.Admob(getString(R.string.admob_banner))
                    )
                )
            )
        )
    }

    fun getLastJunkTime(): Long {
        return spUtils.getLong("optimized_item_junk", 0L)
    }

    /**
     * Uses the key that markItemOptimized("cooler") writes, so a cooling run recorded there drives
     * the temperature curve; the junk time above reads the "junk" key the same way.
     */
    fun getLastCoolingTime(): Long {
        return spUtils.getLong("optimized_item_cooler", 0L)
    }

    /**
     * Assigning null removes the key, so the getter returns null again instead of a stored value.
     */
    var gpuModel: String?
        get() = spUtils.getString("gpu_model", null)
        set(value) {
            if (null == value) {
                spUtils.remove("gpu_model")
            } else spUtils.putString("gpu_model", value)
        }

    var gpuVendor: String?
        get() = spUtils.getString("gpu_vendor", null)
        set(value) {
            if (null == value) {
                spUtils.remove("gpu_vendor")
            } else spUtils.putString("gpu_vendor", value)
        }

    fun isCoolingRecently(): Boolean {
        return System.currentTimeMillis() - getLastCoolingTime() < (1 * 60 * 1000)
    }


    fun isActiveRecently(): Boolean {
        val lastActiveTime: Long = spUtils.getLong("mlast_active_time", 0)
        return System.currentTimeMillis() - lastActiveTime < 6 * 60 * 60 * 1000
    }

    /**
     * Every optimized item gets its own key, and the recent window is three minutes.
     */
    fun isItemRecentlyOptimized(item: String): Boolean {
        val recentlyOptimizedMill: Long = spUtils.getLong("optimized_item_" + item, 0)
        return System.currentTimeMillis() - recentlyOptimizedMill < 3 * 60 * 1000
    }

    /**
     * The time is not refreshed inside the window: items marked at 0 s and again at 120 s keep the
     * 0 s time and are no longer recent at 180 s.
     */
    fun markItemOptimized(item: String) {
        if (!isItemRecentlyOptimized(item)) {
            spUtils.putLong("optimized_item_" + item, System.currentTimeMillis())
        }
    }


    fun getLastestRateTime(): Long {
        return spUtils.getLong("KEY_LASTEST_RATE_TIME", 0)
    }

    fun isAddedShortcut(): Boolean {
        return spUtils.getBoolean("add_boost_shortcut", false)
    }

    fun setAddedShortcut(addedShortcut: Boolean) {
        spUtils.putBoolean("add_boost_shortcut", addedShortcut)
    }

    fun launchAppNum(): Int {
        return spUtils.getInt("KEY_MAIN_LAUNCHER_COUNT", 0)
    }

    fun setLaunchAppNum(num: Int) {
        spUtils.putInt("KEY_MAIN_LAUNCHER_COUNT", num)
    }



    fun shouldShowAccessibilityPrompt(): Boolean {
        val lastAccessibilityPrompt = spUtils.getLong("K_LAST_ACCESSIBILITY", 0)
        // The prompt is due once a full day has passed since updateAccessibilityTime, or when it
        // was never recorded.
        return System.currentTimeMillis() - lastAccessibilityPrompt >= TimeUnit.DAYS.toMillis(1)
    }

    fun updateLatestRateTime() {
        spUtils.putLong("KEY_LASTEST_RATE_TIME", System.currentTimeMillis())
    }

    fun updateAccessibilityTime() {
        spUtils.putLong("K_LAST_ACCESSIBILITY", System.currentTimeMillis())
    }

    fun isRateMe(): Boolean {
        return spUtils.getBoolean("KEY_RATE_ME", false)
    }

    fun setRateMe(isRate: Boolean) {
        this.spUtils.putBoolean("KEY_RATE_ME", isRate)
    }

    fun isRateMeFive(): Boolean {
        return spUtils.getBoolean("KEY_RATE_FIVE_START", false)
    }

    fun setRateMeFive(isRate5: Boolean) {
        this.spUtils.putBoolean("KEY_RATE_FIVE_START", isRate5)
    }

    fun startTempUpdates() {
        // Disposing the old subscription first means repeated calls leave only one timer running.
        tempDisposable.disposeIfActive()
        // The interval ticks on the main thread because LiveData.value may only be set there.
        tempDisposable = Observable.interval(1200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { tick -> recordTemperature(this, tick) }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files before onCreate, so later classes can load on older
        // platforms that need MultiDex.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Other processes of the app skip all setup, and instance stays unset in them.
        if (isMainProcess()) {
            instance = this
            CleanerSettings.initTempUnit()
            AnalyticsHelper.initialize(this)
            initAds()
            registerInstallReceiver()
            Runnable { scheduleNotifications(this) }.delayRun(3000L)
        }
    }


    override fun onTerminate() {
        super.onTerminate()
        LocalPushDelegate.stop()
    }

    private fun registerInstallReceiver() {
        try {
            // Any exception or OutOfMemoryError thrown while registering is caught and the app
            // carries on without the receiver.
            registerReceiver(AppInstaReceiver(), AppInstaReceiver.intentFilter)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }


    /**
     * Passing false leaves the stored time untouched; it does not clear it.
     */
    fun setJustPushNotification(notification: Boolean) {
        if (notification) {
            spUtils.putLong("mlast_notification_time", System.currentTimeMillis())
        }
    }

    fun isNotifiedRecently(): Boolean {
        val lastNotifiedTime: Long = spUtils.getLong("mlast_notification_time", 0)
        // Notifications count as recent for two hours after setJustPushNotification(true).
        return System.currentTimeMillis() - lastNotifiedTime < 2 * 60 * 60 * 1000
    }

    fun disposeTempDisposable() {
        tempDisposable.disposeIfActive()
    }

    fun setLastActiveTime(activeTime: Boolean) {
        if (activeTime) {
            spUtils.putLong("mlast_active_time", System.currentTimeMillis())
        }
    }

    /**
     * Scans every running process for one named like this package at foreground importance; a null
     * list or any exception gives false.
     */
    fun isOnForeground(): Boolean {
        try {
            val appProcessInfoList = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            if (appProcessInfoList == null) {
                return false
            }
            val packageName = packageName
            for (appProcessInfo in appProcessInfoList) {
                if (appProcessInfo.processName == packageName && appProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }
    fun isProcessForeground(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = manager.runningAppProcesses
        return if (processes.isNullOrEmpty()) {
            false
        } else {
            // Only the first foreground process is checked against this app.
            val foreground = processes.firstOrNull {
                it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
            foreground != null && foreground.processName == packageName
        }
    }

    /**
     * Returns true only when a running process has this pid and the fixed package name; any
     * exception inside the loop is printed and gives false.
     */
    fun isMainProcess(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val myPid = android.os.Process.myPid()
        try {
            for (info in processInfos) {
                if (info.pid == myPid && "com.evbebex.cleaner.booster" == info.processName) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Builds the Dagger component from this Application, which DaggerApplication uses to inject
     * the app and its Android components.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder().create(this)
    }
}
