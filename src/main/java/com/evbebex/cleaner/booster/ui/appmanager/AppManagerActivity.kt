/*
 * Hosts the app manager screen. It gets its view model from the injected factory, starts loading a
 * result-wall ad, sets up the toolbar and a tabbed pager, then asks for storage permissions. Once
 * they are granted, the view model loads backups. After a permanent denial, the snackbar action
 * opens system settings and sets a flag, so onStart retries the backup load when the user comes
 * back; after a plain denial the snackbar asks again.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.snackbar.Snackbar
import com.evbebex.ad.manager.AdSlotManager
import com.evbebex.ad.view.NativeView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ad.AdConfig
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import com.evbebex.cleaner.booster.util.AnalyticsHelper
import com.evbebex.commonutil.AppNavigator
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_app_manager.*

class AppManagerActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: AppManagerViewModel
    // Set only when the user is sent to app settings from the forever-denied snackbar; onStart
    // consumes it to reload backups once on return.
    private var isHandlePermission: Boolean = false

    companion object {
        fun start(context: Context?, guide: Boolean = false) {
            // A null context makes this a no-op; the guide argument does not reach the intent.
            context ?: return
            val intent = Intent(context, AppManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun requestPermissions() {
        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            // Backups are loaded only after both storage permissions are accepted, since reading
            // them depends on storage access.
            if (it.isAccepted()) {
                try {
                    viewModel.loadBackups()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                }
            } else if (it.hasForeverDenied()) {
                // Permission can no longer be requested: offer the system settings instead
                var snack = Snackbar.make(
                    findViewById<LinearLayout>(R.id.permission),
                    R.string.please_open_permission,
                    Snackbar.LENGTH_SHORT
                )
                // Opening settings leaves this activity, so the retry happens in onStart rather
                // than here.
                snack.setAction(android.R.string.ok) { isHandlePermission = true; AppNavigator.openAppSettings(this) }
                snack.show()
            } else {
                var snack = Snackbar.make(
                    findViewById<LinearLayout>(R.id.permission),
                    R.string.please_open_permission,
                    Snackbar.LENGTH_SHORT
                )
                // Re-prompts by calling this same method, so the user can go round denials until
                // accepting or reaching forever-denied.
                snack.setAction(android.R.string.ok) { requestPermissions() }
                snack.show()
            }
        }

    }


    private fun loadResultAd() {
        // Ad configuration is initialised before the slot is fetched and its ad load started.
        AdConfig.initialize()
        AdSlotManager.getOrCreate(
            getString(R.string.slot_result_wall),
            getString(R.string.admob_result_wall)
        ).loadAd()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_manager)

        // Must come before requestPermissions, because its callback and onStart both use
        // viewModel.
        viewModel = ViewModelProvider(this, factory).get(AppManagerViewModel::class.java)
        loadResultAd()
        AnalyticsHelper.logEvent("进入appManager")
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewPager.adapter = AppManagerPagerAdapter(this , supportFragmentManager)
        // The tab layout takes its tabs from the pager adapter, so the adapter is assigned first.
        tab_layout.setupWithViewPager(viewPager)

        //检查权限
        requestPermissions()



    }

    override fun onDestroy() {
        // Destroys the native ad view from the layout before the activity is torn down.
        try{
            (findViewById<NativeView>(R.id.ad_container)).destroy()
        }catch (e : Exception){
        }catch (e : OutOfMemoryError){
        }


        super.onDestroy()
    }
    override fun onStart() {
        super.onStart()

        if (isHandlePermission) {
            // Cleared before loading so only the first onStart after the settings trip triggers a
            // reload.
            isHandlePermission = false
            try {
                viewModel.loadBackups()
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

    }

}
