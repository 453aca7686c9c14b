/*
 * Hosts the notification clean screens in a single container. start builds the launch intent and
 * carries the back-home flag under the "date" extra. onCreate takes the view model from the
 * injected factory. On first creation only, it adds the apps fragment, stacks the hide fragment
 * over it when needed, and may open the app list activity.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import com.evbebex.cleaner.booster.util.FragmentFactory
import com.evbebex.cleaner.booster.util.PermissionUtil
import javax.inject.Inject

class NotificationCleanActivity : NeedBackActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationCleanDialogViewModel

    companion object {
        const val KEY_SHOW_LIST = "KEY_SHOW_LIST"

        /**
         * A null context does nothing, and any Exception or OutOfMemoryError raised during the
         * launch is swallowed silently.
         */
        fun start(context: Context?, backHome: Boolean = false, showApps: Boolean = false) {
            context ?: return
            try {
                val intent = Intent(context, NotificationCleanActivity::class.java)
                    .putExtra("date", backHome)
                if (backHome) {
                    // Only a back-home launch clears the task and carries KEY_SHOW_LIST, so
                    // showApps is ignored otherwise.
                    intent
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra(KEY_SHOW_LIST, showApps)
                }
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The factory must already be injected when this runs, or reading the lateinit property
        // throws.
        viewModel = ViewModelProvider(this, factory).get(
            NotificationCleanDialogViewModel::class.java
        )
        // A recreated activity keeps its restored fragments and does not open the app list again.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.container,
                FragmentFactory.createWithBoolean(
                    NotificationAppsFragment::class.java,
                    intent.getBooleanExtra("date", false)
                )
            )
            // Show the hide screen on top while the feature is off or access is missing
            if (!CleanerSettings.isOpenNotificationClean
                || !PermissionUtil.hasNotificationListenerPermission(this@NotificationCleanActivity)
            ) {
                // It is added after the apps fragment in the same container, so it is drawn above
                // it.
                add(R.id.container, FragmentFactory.createFragment(NotificationHideFragment::class.java))
            }
        }.commit()
        // This is true only when start was called with both backHome and showApps set.
        if (intent.getBooleanExtra(KEY_SHOW_LIST, false)) {
            NotificationApplistActivity.start(this)
        }
    }

}
