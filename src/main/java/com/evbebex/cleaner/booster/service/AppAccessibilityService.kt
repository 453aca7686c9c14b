/*
 * Drives the system Settings app through accessibility events to force-stop apps or clear their
 * caches, one package at a time. startOptimize and startClearCache pack a package list, display
 * texts and a type into a service intent, and onStartCommand hands it to handleIntent.
 * handleIntent shows the floating window, keeps at most ten packages and calls handleNextPackage,
 * which removes the head of the queue and opens its App-info page. Window-state events from
 * Settings then reach handleForceStopEvent or handleClearCacheEvent, which click buttons, press
 * back and move on. An empty queue or a six-second timeout calls finishOptimization, and a
 * broadcast receiver resumes the run after the Home or Recents key.
 */
package com.evbebex.cleaner.booster.service

import android.accessibilityservice.AccessibilityService
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.rx.RxBus
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.rx.OptimizeRxEvent
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity
import com.evbebex.cleaner.booster.ui.window.FloatingWindowManager
import com.evbebex.commonutil.SpUtils
import app.ext.delayRun
import java.util.Locale

class AppAccessibilityService : AccessibilityService() {
    companion object {
        private val SETTINGS_PACKAGE = "com.android.settings"
        private val SUB_SETTINGS_CLASS = "com.android.settings.SubSettings"
        private val APP_DETAILS_CLASS = "com.android.settings.applications.InstalledAppDetailsTop"
        private val ALERT_DIALOG_NAME = "AlertDialog"
        private val STOP_BUTTON_ID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            "com.android.settings:id/right_button" else "com.android.settings:id/left_button"
        /**
         * The platform's positive dialog button id, tried first by findConfirmButton.
         */
        private val OK_BUTTON_ID = "android:id/button1"

        /**
         * Flattened ComponentName form, where the leading dot makes the class relative to the
         * package; isEnabled unflattens it before comparing.
         */
        private val ACCESSIBILITY_SERVICE_NAME = "com.evbebex.cleaner.booster/.service.AppAccessibilityService"

        fun getAccessibilityServiceName(): String {
            return AppAccessibilityService.ACCESSIBILITY_SERVICE_NAME
        }

        /**
         * Whether the user has turned this service on in the system's accessibility settings.
         */
        fun isEnabled(context: Context): Boolean {
            // The secure setting is a colon-separated list of flattened component names; when it
            // is null the service counts as disabled.
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
            val self = ComponentName.unflattenFromString(getAccessibilityServiceName())
            // Comparing ComponentName objects rather than strings matches both short and full
            // class forms; e.g.
            // "a/.B:com.evbebex.cleaner.booster/.service.AppAccessibilityService" splits into two
            // entries, and the second equals self, giving true.
            return enabled.split(':').any { ComponentName.unflattenFromString(it) == self }
        }

        /**
         * Caps how many packages one run processes; handleIntent trims the queue to this, but the
         * floating window still receives the full list.
         */
        private val MAX_HANDLE_APP_COUNT = 10

        fun getMaxHandleAppCount(): Int {
            return AppAccessibilityService.MAX_HANDLE_APP_COUNT
        }

        /**
         * The what code of the timeout message; handleMessage ends the run when it arrives.
         */
        private val HANDLER_MSG_RESET_TYPE = 18
        private val ACTION_PREFIX = "com.evbebex.cleaner.booster.AppAccessibilityService."
        private val ACTION_EXE_STOP_APP = "${AppAccessibilityService.ACTION_PREFIX}ACTION_EXE_STOP_APP"
        private val ACTION_EXE_CLEAR_CACHE = "${AppAccessibilityService.ACTION_PREFIX}ACTION_EXE_CLEAR_CAHCE"

        private val KEY_PACKAGES = "KEY_PACKAGES"
        private val KEY_OPTIMIZE_TITLE = "KEY_OPTIMIZE_TITLE"
        private val KEY_OPTIMIZE_RESULT = "KEY_OPTIMIZE_RESULT"

        fun getKeyPackages(): String {
            return AppAccessibilityService.KEY_PACKAGES
        }

        fun getKeyOptimizeTitle(): String {
            return AppAccessibilityService.KEY_OPTIMIZE_TITLE
        }

        fun getKeyOptimizeResult(): String {
            return AppAccessibilityService.KEY_OPTIMIZE_RESULT
        }

        private val KEY_OPTIMIZE_TYPE = "KEY_OPTIMIZE_TYPE"

        fun getKeyOptimizeType(): String {
            return AppAccessibilityService.KEY_OPTIMIZE_TYPE
        }

        private val ACTION_CLOSE_APP_DETAIL = "${AppAccessibilityService.ACTION_PREFIX}ACTION_CLOSE_APP_DETAIL"

        fun getCloseAppDetailAction(): String {
            return AppAccessibilityService.ACTION_CLOSE_APP_DETAIL
        }


        /**
         * Does nothing for a null or empty list. The type picks the result title in handleIntent
         * and the item marked in finishOptimization; an exception from startService is printed and
         * dropped.
         */
        fun startOptimize(context: Context, @FloatingWindowManager.WindowType type: Int, title: String?, result: String?, packages: List<String>?) {
            if (packages == null || packages.isEmpty()) {
                return
            }
            try {
                val intent = Intent(context, AppAccessibilityService::class.java)
                intent.putStringArrayListExtra(AppAccessibilityService.KEY_PACKAGES, ArrayList(packages))
                intent.putExtra(AppAccessibilityService.KEY_OPTIMIZE_TITLE, title)
                intent.putExtra(AppAccessibilityService.KEY_OPTIMIZE_RESULT, result)
                intent.putExtra(AppAccessibilityService.KEY_OPTIMIZE_TYPE, type)
                intent.action = AppAccessibilityService.ACTION_EXE_STOP_APP
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        fun getStopAppAction(): String {
            return AppAccessibilityService.ACTION_EXE_STOP_APP
        }

        fun getClearCacheAction(): String {
            return AppAccessibilityService.ACTION_EXE_CLEAR_CACHE
        }

        /**
         * Unlike startOptimize, there is no empty check and no type extra; an empty list reaches
         * handleIntent, and its handleNextPackage call finishes the run at once.
         */
        fun startClearCache(context: Context, title: String?, result: String?, packages: List<String>) {
            try {
                val intent = Intent(context, AppAccessibilityService::class.java)
                intent.putStringArrayListExtra(AppAccessibilityService.KEY_PACKAGES, ArrayList(packages))
                intent.putExtra(AppAccessibilityService.KEY_OPTIMIZE_TITLE, title)
                intent.putExtra(AppAccessibilityService.KEY_OPTIMIZE_RESULT, result)
                intent.action = AppAccessibilityService.ACTION_EXE_CLEAR_CACHE
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private lateinit var spUtils: SpUtils
    /**
     * Queue of packages still to handle; stopPackage removes the head before opening its App-info
     * page.
     */
    private var packages: MutableList<String>? = null
    private var optimizeTitle: String? = null
    private var optimizeDesc: String? = null
    /**
     * Chooses the event handler in onAccessibilityEvent; NONE means no run is active, so Settings
     * events are ignored.
     */
    @ActionType
    private var handlerType: Int = 0
    /**
     * Set once the storage sub page was visited for the current package, so the next App-info
     * event moves on instead of entering storage again.
     */
    private var isGotoSubStoragePage: Boolean = false
    private var isAppDetail: Boolean = false
    private var optimizeActionTitle: String? = null
    @FloatingWindowManager.WindowType
    private var optimizeType: Int = 0
    private var receiver: SystemEventReceiver? = null
    /**
     * Created without a Looper, so it uses the looper of the thread that builds the service; its
     * callback sends every message to handleMessage.
     */
    var handler: Handler = Handler(Handler.Callback { m -> handleMessage(this@AppAccessibilityService, m) })

    /**
     * Head of the queue, or null when the queue is null or empty, which handleNextPackage treats
     * as the end of the run.
     */
    private val currentPackage: String?
        get() = if (this.packages != null && packages!!.isNotEmpty()) this.packages!![0] else null

    private fun handleIntent(intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }

        if (intent.action == AppAccessibilityService.ACTION_EXE_STOP_APP) {
            this.packages = intent.getStringArrayListExtra(AppAccessibilityService.KEY_PACKAGES)
            this.optimizeTitle = intent.getStringExtra(AppAccessibilityService.KEY_OPTIMIZE_TITLE)
            this.optimizeDesc = intent.getStringExtra(AppAccessibilityService.KEY_OPTIMIZE_RESULT)
            // A missing extra defaults to 1, so the run is treated as cooler; a value outside 0..2
            // leaves optimizeActionTitle unchanged.
            optimizeType = intent.getIntExtra(AppAccessibilityService.KEY_OPTIMIZE_TYPE, 1)
            when (optimizeType) {
                1 -> optimizeActionTitle = getString(R.string.icon_cpu_cooler)
                2 -> optimizeActionTitle = getString(R.string.icon_phone_booster)
                0 -> optimizeActionTitle = getString(R.string.icon_battery_saver)
            }
            val packages = packages
            if (packages != null) {
                // The window gets the list before trimming; e.g. 14 packages are all shown while
                // only the first 10 are processed.
                FloatingWindowManager.getInstance().showWindow(this, optimizeType, packages)
                this.packages = packages.subList(0, Math.min(packages.size, AppAccessibilityService.MAX_HANDLE_APP_COUNT))
                handlerType = ActionType.STOP_APP
                handleNextPackage()
            }
        } else if (intent.action == AppAccessibilityService.ACTION_EXE_CLEAR_CACHE) {
            handlerType = ActionType.CLEAR_CACHE
            // Cleared so that a flag left over from an earlier run cannot skip the first package.
            isGotoSubStoragePage = false
            this.packages = intent.getStringArrayListExtra(AppAccessibilityService.KEY_PACKAGES)
            this.optimizeTitle = intent.getStringExtra(AppAccessibilityService.KEY_OPTIMIZE_TITLE)
            this.optimizeDesc = intent.getStringExtra(AppAccessibilityService.KEY_OPTIMIZE_RESULT)
            optimizeActionTitle = getString(R.string.icon_junk_files)
            optimizeType = 3

            val packages = packages
            if (packages != null) {
                FloatingWindowManager.getInstance().showWindow(this, optimizeType, packages)
                this.packages = packages.subList(0, Math.min(packages.size, AppAccessibilityService.MAX_HANDLE_APP_COUNT))
                handlerType = ActionType.CLEAR_CACHE
                handleNextPackage()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private fun handleClearCacheEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            val className = event.className

            // With isClickable true, findNodeById returns the first matching node that is enabled.
            var targetNode = this.findNodeById(event, "com.android.settings:id/clear_cache_button", true)
            if (targetNode != null) {
                targetNode.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                performGlobalAction(GLOBAL_ACTION_BACK)
            } else if (AppAccessibilityService.APP_DETAILS_CLASS == className) {
                //已经转到了清除缓存界面
                if (this.isGotoSubStoragePage) {
                    // Reached when App-info comes back after the storage sub page: clear the flag,
                    // leave App-info and start the next package.
                    this.isGotoSubStoragePage = false
                    performGlobalAction(GLOBAL_ACTION_BACK)
                    handleNextPackage()
                    return
                }
                //跳转到清除缓存页面 存储
                val storageSettingsNode = findStorageSettingsNode(event)
                // The match is a title text node; the click goes to it or to its nearest clickable
                // ancestor.
                val parent = findClickableAncestor(storageSettingsNode)
                if (parent != null) {
                    parent.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                } else {
                    // An App-info page without a Storage entry skips the package.
                    performGlobalAction(GLOBAL_ACTION_BACK)
                    handleNextPackage()
                }
            } else if (AppAccessibilityService.SUB_SETTINGS_CLASS == className) {
                val clearCacheTitle = getString(R.string.clear_cache_btn_text)
                val clearCacheNode = findNodeByText(event, clearCacheTitle, true)
                // Set whether or not the button was found, so the return to App-info counts as
                // done for this package.
                isGotoSubStoragePage = true
                if (clearCacheNode != null) {
                    clearCacheNode.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                }
                // Going back lands on App-info, which takes the isGotoSubStoragePage branch above.
                performGlobalAction(GLOBAL_ACTION_BACK)
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private fun handleForceStopEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            val className = event.className
            if (AppAccessibilityService.APP_DETAILS_CLASS == className) {
                val node = findForceStopButton(event)
                if (node != null) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                } else {
                    performGlobalAction(GLOBAL_ACTION_BACK)
                    handleNextPackage()
                }
            } else if (className != null && className.toString().contains(AppAccessibilityService.ALERT_DIALOG_NAME)) {
                val node = findConfirmButton(event)
                if (node != null) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                }
                performGlobalAction(GLOBAL_ACTION_BACK)
            }
        }
    }

    /**
     * Returns true to mark the message handled; only the reset code ends the run.
     */
    private fun handleMessage(app: AppAccessibilityService, msg: Message): Boolean {
        if (msg.what == AppAccessibilityService.HANDLER_MSG_RESET_TYPE) {
            finishOptimization()
        }

        return true
    }


    // Finishes the optimization if no further progress is made within 6 seconds
    private fun scheduleHandlerReset() {
        // Removing the pending message first restarts the 6000 ms window instead of stacking
        // timeouts; e.g. calls at 0 s and 4 s end the run at 10 s if nothing else happens.
        handler.removeMessages(AppAccessibilityService.HANDLER_MSG_RESET_TYPE)
        handler.sendEmptyMessageDelayed(AppAccessibilityService.HANDLER_MSG_RESET_TYPE, 6000)
    }

    private fun sendResetMessage() {
        handler.sendEmptyMessage(AppAccessibilityService.HANDLER_MSG_RESET_TYPE)
    }

    /**
     * Guarded so only one receiver exists. From Tiramisu on it is registered as not exported, so
     * the app-defined close action is accepted only from this app, while system broadcasts still
     * arrive.
     */
    private fun registerCloseReceiver() {
        if (receiver != null) {
            return
        }

        try {
            receiver = SystemEventReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            filter.addAction(AppAccessibilityService.ACTION_CLOSE_APP_DETAIL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(receiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Events without a source node or from any package other than Settings are dropped, so the
        // handlers only see Settings windows.
        if (event == null || event.source == null) return
        if (event.packageName != AppAccessibilityService.SETTINGS_PACKAGE) return

        when (this.handlerType) {
            ActionType.STOP_APP -> {
                handleForceStopEvent(event)
            }
            ActionType.CLEAR_CACHE -> {
                handleClearCacheEvent(event)
            }
        }
    }

    /**
     * May be called twice, once for the empty queue and once by the timeout that handleNextPackage
     * scheduled; the second call finds handlerType NONE and does nothing more.
     */
    private fun finishOptimization() {
        when (this.handlerType) {
            ActionType.STOP_APP -> {
                when (optimizeType) {
                    0 -> {
                        App.instance.markItemOptimized("battery")
                    }
                    1 -> {
                        App.instance.markItemOptimized("cooler")
                    }
                    2 -> {
                        App.instance.markItemOptimized("booster")
                    }
                }
                RxBus.post(OptimizeRxEvent(OptimizeRxEvent.Factory.boosterFinished()))

                if (FloatingWindowManager.getInstance().isWindowAttached) {
                    // Scheduled before closeWindow so the result screen opens after the window's
                    // exit duration; when the window is already detached, no result screen opens.
                    Runnable { openBoosterResult(this@AppAccessibilityService) }.delayRun(FloatingWindowManager.getInstance().getExitDuration())
                    FloatingWindowManager.getInstance().closeWindow()
                }
            }
            ActionType.CLEAR_CACHE -> {
                App.instance.markItemOptimized("junk")
                RxBus.post(OptimizeRxEvent(OptimizeRxEvent.Factory.junkFinished()))
                if (FloatingWindowManager.getInstance().isWindowAttached) {
                    Runnable { openJunkResult(this@AppAccessibilityService) }.delayRun(FloatingWindowManager.getInstance().getExitDuration())
                    FloatingWindowManager.getInstance().closeWindow()
                }
            }
        }
        // NONE stops event handling and turns a later timeout into a no-op.
        handlerType = ActionType.NONE
    }

    private fun openBoosterResult(app: AppAccessibilityService) {
        OptimisizeResultActivity.start(app, optimizeTitle, optimizeDesc, optimizeActionTitle)
    }

    private fun openJunkResult(app: AppAccessibilityService) {
        OptimisizeResultActivity.start(app, optimizeTitle, optimizeDesc, optimizeActionTitle)
    }

    private fun handleNextPackage() {
        // Every step restarts the timeout, so the run ends six seconds after the last step that
        // made progress.
        scheduleHandlerReset()
        val stop = currentPackage
        if (stop == null) {
            finishOptimization()
            return
        }
        // The head is handled after a 250 ms delay rather than at once.
        Runnable { stopPackage(this, stop) }.delayRun(250)
    }

    private fun stopPackage(app: AppAccessibilityService, stop: String) {
        // When the floating window is gone, the run is dropped quietly: handlerType becomes NONE
        // with no mark, event or result screen.
        if (!FloatingWindowManager.getInstance().isWindowAttached) {
            app.handlerType = ActionType.NONE
            return
        }

        // Both types take the same steps here; they differ only in how the following Settings
        // events are handled.
        when (app.handlerType) {
            ActionType.CLEAR_CACHE -> {
                FloatingWindowManager.getInstance().hidePackage(stop)
                RxBus.post(OptimizeRxEvent(OptimizeRxEvent.Factory.itemStopped(), stop))
                // Removing before opening App-info lets the next handleNextPackage see the
                // following package; remove drops only the first occurrence, so a duplicate name
                // is handled twice.
                app.packages!!.remove(stop)
                openAppDetails(stop)
            }
            ActionType.STOP_APP -> {
                FloatingWindowManager.getInstance().hidePackage(stop)
                RxBus.post(OptimizeRxEvent(OptimizeRxEvent.Factory.itemStopped(), stop))
                app.packages!!.remove(stop)
                openAppDetails(stop)
            }
        }
    }

    /**
     * Opens the system's App-info page of the package; its window events drive the next steps.
     */
    private fun openAppDetails(pkg: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
        // NEW_TASK is required to start an activity from a service; NO_HISTORY drops the page from
        // the back stack once it is left, and EXCLUDE_FROM_RECENTS keeps it out of the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * Walks up the parents until one is clickable; null input, or reaching the root without
     * finding one, gives null.
     */
    private fun findClickableAncestor(node: AccessibilityNodeInfoCompat?): AccessibilityNodeInfoCompat? {
        if (node == null) {
            return null
        } else if (node.isClickable) {
            return node
        } else {
            val parent = node.getParent() ?: return null
            return if (parent.isClickable) {
                parent
            } else {
                findClickableAncestor(parent)
            }
        }
    }

    private fun findConfirmButton(event: AccessibilityEvent): AccessibilityNodeInfoCompat? {
        // Tries the two dialog button ids, then the platform's localized OK label, and requires
        // the button to be enabled.
        var confirmButton = findNodeByIds(event, true, AppAccessibilityService.OK_BUTTON_ID, "com.android.settings:id/dlg_ok")
        if (confirmButton == null) {
            val okLabel = getString(android.R.string.ok)
            confirmButton = findNodeByText(event, okLabel, true)
        }
        return confirmButton
    }

    // The matched force-stop label is cached per language
    private fun findForceStopButton(event: AccessibilityEvent): AccessibilityNodeInfoCompat? {
        var forceStopNode: AccessibilityNodeInfoCompat?
        val key = "ForceAppText:" + Locale.getDefault().language
        // Key is e.g. "ForceAppText:en". The saved label is tried first; on a miss, each label in
        // the string array is tried in order, and the matched node's text is saved for next time.
        val savedStopStr = spUtils.getString(key, null)
        if (savedStopStr != null) {
            forceStopNode = findNodeByTexts(event, false, savedStopStr)
        } else {
            forceStopNode = null
        }
        if (forceStopNode == null) {
            val forceStrArr = resources.getStringArray(R.array.accessi_force_stop_array)
            forceStopNode = findNodeByTexts(event, false, *forceStrArr)
            if (forceStopNode != null && forceStopNode.text != null) {
                spUtils.putString(key, forceStopNode.text!!.toString())
            }
        }
        ignoreEvent(event)

        // A disabled button, such as for an app already stopped, comes back as null so the caller
        // skips the package.
        return if (forceStopNode == null || forceStopNode.isEnabled) {
            forceStopNode
        } else null
    }

    /**
     * Searches the subtree of the event source by view id; with isClickable true the first enabled
     * node wins, otherwise the first match.
     */
    private fun findNodeById(event: AccessibilityEvent, id: String, isClickable: Boolean): AccessibilityNodeInfoCompat? {
        val sourceNode = event.source
        if (sourceNode != null) {
            val nodeInfo = AccessibilityNodeInfoCompat.wrap(sourceNode)
            val nodes = nodeInfo.findAccessibilityNodeInfosByViewId(id)
            if (nodes != null && nodes.isNotEmpty()) {
                for (node in nodes) {
                    if (!isClickable || node.isEnabled) {
                        return node
                    }
                }
            }
        }
        return null
    }

    private fun findNodeByText(event: AccessibilityEvent, text: String, isClickable: Boolean): AccessibilityNodeInfoCompat? {
        val sourceNode = event.source
        if (sourceNode != null) {
            val nodeInfo = AccessibilityNodeInfoCompat.wrap(sourceNode)
            // The framework search matches substrings without regard to case, so the loop keeps
            // only nodes whose whole text equals the target; e.g. searching "OK" may return "OK"
            // and "Look", and only "OK" passes.
            val nodes = nodeInfo.findAccessibilityNodeInfosByText(text)
            if (nodes != null && !nodes.isEmpty()) {
                for (node in nodes) {
                    if (isClickable) {
                        if (node.isEnabled && node.text != null && node.text!!.toString().equals(text, ignoreCase = true)) {
                            return node
                        }
                    } else {
                        if (node.text != null && node.text!!.toString().equals(text, ignoreCase = true)) {
                            return node
                        }
                    }
                }
            }
        }
        return null
    }

    private fun findStorageSettingsNode(event: AccessibilityEvent): AccessibilityNodeInfoCompat? {
        val sourceNode = event.source
        if (sourceNode != null) {
            val nodeInfo = AccessibilityNodeInfoCompat.wrap(sourceNode)
            // Looks among android:id/title nodes for one whose text equals the localized storage
            // label, ignoring case.
            val nodes = nodeInfo.findAccessibilityNodeInfosByViewId("android:id/title")
            if (nodes != null && !nodes.isEmpty()) {
                for (node in nodes) {
                    if (node.text != null && node.text!!.toString().equals(getString(R.string.storage_settings), ignoreCase = true)) {
                        return node
                    }
                }
            }
        }
        return null
    }

    fun findNodeByIds(event: AccessibilityEvent, enabled: Boolean, vararg ids: String): AccessibilityNodeInfoCompat? {
        // Ids are tried lazily in order, and the first id with any match wins; with enabled true,
        // a disabled match becomes null instead of falling back to the next id.
        val findNode = ids.asSequence().mapNotNull { findNodeById(event, it, false) }.firstOrNull()
        return if (findNode == null || findNode.isEnabled || !enabled) {
            findNode
        } else null
    }

    /**
     * Texts are tried in order with exact, case-insensitive matching; the enabled filter applies
     * only to the first match, as in findNodeByIds.
     */
    fun findNodeByTexts(event: AccessibilityEvent, enabled: Boolean, vararg texts: String): AccessibilityNodeInfoCompat? {
        var findNode: AccessibilityNodeInfoCompat? = null
        for (text in texts) {
            findNode = findNodeByText(event, text, false)
            if (findNode != null) {
                break
            }
        }
        return if (findNode == null || findNode.isEnabled || !enabled) {
            findNode
        } else null
    }

    private fun ignoreEvent(event: AccessibilityEvent) {
    }

    override fun onCreate() {
        super.onCreate()
        // spUtils is lateinit and must be set before any event reaches findForceStopButton.
        spUtils = SpUtils.getInstance()
        registerCloseReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A failed unregister, for example when registration had failed, is printed and
            // ignored.
            unregisterReceiver(receiver)
            receiver = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents sent by startOptimize and startClearCache arrive here; the return value comes
        // from the base class.
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onInterrupt() {}

    /**
     * Used as an int definition; its constants are the values of handlerType.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ActionType {
        companion object {
            const val NONE = 0
            const val STOP_APP = 1
            const val CLEAR_CACHE = 2
        }
    }

    /**
     * Inner, so it can read handlerType and call the service's methods directly.
     */
    private inner class SystemEventReceiver : BroadcastReceiver() {

        /**
         * The extra of ACTION_CLOSE_SYSTEM_DIALOGS that names why system dialogs were closed, with
         * the Home and Recents values below.
         */
        private val SYSTEM_DIALOG_REASON_KEY = "reason"
        private val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        private val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"

        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason == null) {
                    return
                }
                if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {

                    // Home during an active run resumes with the next package after one second.
                    if (handlerType != ActionType.NONE) {
                        val service = this@AppAccessibilityService
                        Runnable { resumeFromHome(service) }.delayRun(1000)
                    }
                } else if (reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {

                    if (handlerType != ActionType.NONE) {
                        // Recents during an active run resumes at once.
                        handleNextPackage()
                    }
                }
            } else if (AppAccessibilityService.getCloseAppDetailAction() == action) {
                try {
                    val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val taskInfos = am.getRunningTasks(1)
                    var isAppDetails = false
                    val top = taskInfos.firstOrNull()?.topActivity
                    if (top != null) {
                        val name = top.className
                        // A substring match, so both the InstalledAppDetails and
                        // InstalledAppDetailsTop classes count; back is pressed only when App-info
                        // is on top.
                        if (name != null && name.contains("InstalledAppDetails")) {
                            isAppDetails = true
                        }
                    }

                    if (isAppDetails) {
                        performGlobalAction(GLOBAL_ACTION_BACK)
                    }

                } catch (e: SecurityException) {
                    // A SecurityException from the task query is printed and ignored, and back is
                    // not pressed.
                    e.printStackTrace()
                }

            }
        }

        /**
         * Goes through handleNextPackage, which also restarts the timeout.
         */
        private fun resumeFromHome(app: AppAccessibilityService) {
            app.handleNextPackage()
        }
    }
}
