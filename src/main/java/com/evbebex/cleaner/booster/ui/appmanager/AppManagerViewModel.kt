/*
 * Holds the app-manager screen's state for backing up installed apps, deleting backups, listing
 * backups and listing installed apps. A backup run is an RxJava chain composed with
 * SchedulerTransformers.ioToMain(): it posts each created BackupApkInfo and then a completion flag
 * to LiveData. Only one run stays subscribed, because starting a run disposes the previous one.
 * Deletions post the summed size of the removed backups. Loading backups or installed apps goes
 * through the injected use cases, and any non-Success result becomes an empty list.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.domain.BackupApkLoader
import com.evbebex.cleaner.booster.domain.InstalledAppsUseCase
import com.evbebex.cleaner.booster.model.BackupApkInfo
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.util.AppInfoCache
import com.evbebex.cleaner.booster.util.AppUtils
import com.gallabex.livedataextensions.map
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import result.Result
import app.rx.SchedulerTransformers
import app.threading.MainThreadExecutor
import app.ext.disposeIfActive
import app.ext.delayRun
import app.ext.setValueSafely

class AppManagerViewModel @Inject constructor(
    application: Application,
    private val useCase: InstalledAppsUseCase,
    private val backupLoadUseCase: BackupApkLoader
) : AndroidViewModel(application) {

    private val backupMutableLiveData = MutableLiveData<BackupApkInfo?>()
    private val backupCompleteMutableLiveData = MutableLiveData<Boolean?>()
    private val deleteBackupMutableLiveData = MutableLiveData<Long?>()
    private val backupListMutableLiveData = MutableLiveData<List<BackupApkInfo>>()
    private val backupEventMutableLiveData = MutableLiveData<InstalledAppInfo?>()
    /**
     * Subscription of the current backup run; a new backupApps call or onCleared disposes it.
     */
    private var backupDisposable: Disposable? = null

    /** The apps the latest backup run has copied: LiveData keeps only the latest of them. */
    var backupCount = 0
        private set

    val backupLiveData: LiveData<BackupApkInfo?> = backupMutableLiveData
    val backupCompleteLiveData: LiveData<Boolean?> = backupCompleteMutableLiveData
    val deleteBackupLiveData: LiveData<Long?> = deleteBackupMutableLiveData
    val backupListLiveData: LiveData<List<BackupApkInfo>> = backupListMutableLiveData
    val backupEventLiveData: LiveData<InstalledAppInfo?> = backupEventMutableLiveData

    override fun onCleared() {
        backupDisposable.disposeIfActive()
        super.onCleared()
    }

    /**
     * Clears both result LiveData values and the counter before subscribing, so observers never
     * see the previous run's last item or completion flag. Disposing the old chain first stops it
     * from adding to the new run's backupCount.
     */
    fun backupApps(appInfo: List<InstalledAppInfo>) {
        backupCompleteMutableLiveData.setValue(null)
        backupMutableLiveData.setValue(null)
        backupDisposable.disposeIfActive()
        backupCount = 0

        backupDisposable = Observable.fromIterable(appInfo)
            .concatMapIterable { model: InstalledAppInfo ->
                val backupApkModel = AppUtils.createBackupInfo(model)
                if (backupApkModel != null) {
                    AppInfoCache.put(backupApkModel)
                }
                listOfNotNull(backupApkModel)
            }
            .compose(SchedulerTransformers.ioToMain())
            .subscribe(
                { model: BackupApkInfo? ->
                    backupCount++
                    backupMutableLiveData.setValue(model)
                },
                { e: Throwable? -> backupCompleteMutableLiveData.setValue(false) },
                {
                    // On success this posts true, then after delayRun(100L) posts false and clears
                    // the last item. LiveData replays its latest value to new observers, so this
                    // keeps a finished run from being handled again; an error only posts false.
                    backupCompleteMutableLiveData.setValue(true)
                    // Reset the backup state shortly after completion
                    Runnable {
                        backupCompleteMutableLiveData.setValue(false)
                        backupMutableLiveData.setValue(null)
                    }.delayRun(100L)
                }
            )
    }

    /**
     * Deletes each backup's APK file, its icon file if iconPath is set, and its AppInfoCache
     * entry, then posts the sum of the recorded sizes once; a null list does nothing. For example,
     * backups of size 10 and 20 post 30.
     */
    @SuppressLint("CheckResult")
    fun deleteBackups(list: List<BackupApkInfo>?) {
        if (list == null) return
        Observable.fromIterable(list)
            .map { backupApkModel: BackupApkInfo ->
                val file = File(backupApkModel.apkPath)
                try {
                    if (file.exists()) {
                        file.delete()
                    }
                    if (backupApkModel.iconPath != null) {
                        val iconFile = File(backupApkModel.iconPath)
                        if (iconFile.exists()) {
                            iconFile.delete()
                        }
                    }
                    AppInfoCache.remove(backupApkModel)
                } catch (ignored: Exception) {
                    // An exception makes this backup add 0 to the total. Files deleted before the
                    // exception stay deleted, and the error never reaches the subscriber's error
                    // handler.
                    return@map 0L
                }
                // The recorded size counts even when the APK file no longer existed.
                backupApkModel.size
            }
            .compose(SchedulerTransformers.ioToMain())
            // Sum up the size of all deleted backups
            .reduce(0L) { total: Long, size: Long -> total + size }
            .subscribe(
                { s: Long ->
                    deleteBackupMutableLiveData.setValue(s)
                },
                { ignored: Throwable? -> }
            )
    }

    fun loadBackups() {
        // Runs on MainThreadExecutor's background pool; any non-Success result publishes an empty list.
        MainThreadExecutor.executeInBackground {
            val result = backupLoadUseCase.execute(getApplication<Application>())
            backupListMutableLiveData.setValueSafely(
                if (result is Result.Success) result.data else emptyList()
            )
        }
    }

    /**
     * Each call builds a new LiveData from the use case, and InstalledAppsMapper turns any
     * non-Success result into an empty list.
     */
    fun getInstalledApps(): LiveData<List<InstalledAppInfo>> {
        return useCase.executeAsLiveData(getApplication()).map(InstalledAppsMapper)
    }

    /**
     * Stateless singleton shared by every getInstalledApps call.
     */
    private object InstalledAppsMapper : Function1<Result<List<InstalledAppInfo>>, List<InstalledAppInfo>> {
        override fun invoke(it: Result<List<InstalledAppInfo>>): List<InstalledAppInfo> {
            return if (it is Result.Success) {
                it.data
            } else
                emptyList()
        }
    }

    /**
     * Only publishes the app on backupEventLiveData; no backup starts here.
     */
    fun addInstalledApp(info: InstalledAppInfo) {
        backupEventMutableLiveData.setValue(info)
    }

    fun uninstallPackage(packageName: String) {
        AppUtils.uninstall(getApplication(), packageName)
    }

    /**
     * Single-item form of deleteBackups: deleteBackupLiveData receives this backup's size, or 0 if
     * deletion threw.
     */
    fun backupsDelete(backupApkModel: BackupApkInfo) {
        deleteBackups(listOf(backupApkModel))
    }
}
