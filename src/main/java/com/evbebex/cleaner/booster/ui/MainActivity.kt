/*
 * The home activity hosts MainFragment in the container and DrawerFragment in the drawer, and
 * routes every function type to its feature activity through openFunction. A type arrives from the
 * home grid, from the monitor panel, or as an intent extra under KEY_FUNCTION, which is read on
 * first creation and again in onNewIntent. Boost, cooler and battery need usage access on O and
 * later. Without it, the activity opens the settings screen for a result whose request code
 * encodes the type, and onActivityResult reopens the function once access is granted. The activity
 * also starts the remove-ads purchase when HomeViewModel asks, and decides on Back whether to show
 * the rating prompt.
 */
package com.evbebex.cleaner.booster.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.appmanager.AppManagerActivity
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import com.evbebex.cleaner.booster.ui.boost.BoostActivity
import com.evbebex.cleaner.booster.ui.battery.BatteryActivity
import com.evbebex.cleaner.booster.ui.cooling.CoolingActivity
import com.evbebex.cleaner.booster.ui.photoclean.PhotosCleanActivity
import com.evbebex.cleaner.booster.ui.junk.JunkActivity
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanActivity
import com.evbebex.cleaner.booster.ui.other.GiftShowFragment
import com.evbebex.cleaner.booster.ui.other.PermissionOpenActivity
import com.evbebex.cleaner.booster.util.PermissionUtil
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The home screen. Started with a function type under KEY_FUNCTION (a notification shortcut), it
 * opens that feature over the home screen.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on the first purchase request and reused after that; it receives activity results
     * and is stopped in onDestroy.
     */
    private var checkout: ActivityCheckout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Scoped to this activity, so its fragments share the one HomeViewModel.
        val viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        // Only a true value starts the purchase flow; false is ignored.
        viewModel.buyVipLiveData.observe(this) { if (it) buyVip(viewModel) }
        // The settings (DrawerFragment) slide in from the toolbar's drawer button.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(this, drawer, findViewById(R.id.toolbar), R.string.open_drawer, R.string.close_drawer)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        findViewById<View>(R.id.btn_gift).setOnClickListener { GiftShowFragment.show(supportFragmentManager) }
        // A recreated activity keeps its fragments and its intent, so this block runs only on
        // first creation. A rotation therefore neither reopens the requested function nor counts
        // as another launch.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, MainFragment()).commit()
            openFunction(intent)
            supportFragmentManager.beginTransaction().replace(R.id.drawer_container, DrawerFragment()).commit()
            // The rating prompt in onBackPressed waits until this count reaches 3.
            App.instance.setLaunchAppNum(App.instance.launchAppNum() + 1)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The CLEAR_TOP and SINGLE_TOP flags set by functionIntent bring an existing instance to
        // the front, and the shortcut is delivered here instead of to a new instance.
        openFunction(intent)
    }

    override fun onResume() {
        super.onResume()
        App.instance.setLastActiveTime(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_tools, menu)
        return true
    }

    // The device pages open over the home screen; Back returns to it.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_device_info) return super.onOptionsItemSelected(item)
        supportFragmentManager.beginTransaction().replace(R.id.container, ToolsFragment()).addToBackStack(null).commit()
        return true
    }

    /**
     * Back closes the drawer, then what the screens on top handle; leaving the home screen asks for
     * a rating (closing the prompt closes the app) until the user rated, from the third launch on
     * and at most once a day.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val app = App.instance
        when {
            drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawer(GravityCompat.START)
            // An enabled callback, such as MonitorFragment's card closer, receives Back through
            // super. With a launch count of 2, or a last rate time less than a day old, Back also
            // goes to super and leaves normally.
            onBackPressedDispatcher.hasEnabledCallbacks() || app.isRateMe() || app.launchAppNum() < 3 ||
                System.currentTimeMillis() - app.getLastestRateTime() < TimeUnit.DAYS.toMillis(1) -> super.onBackPressed()
            else -> RateDialogFragment.show(supportFragmentManager, true)
        }
    }

    private fun openFunction(intent: Intent?) {
        // -1 stands for a missing extra, so an intent without KEY_FUNCTION opens nothing.
        val type = intent?.getIntExtra(KEY_FUNCTION, -1) ?: -1
        if (type != -1) {
            openFunction(type)
        }
    }

    /**
     * Opens the screen of a function type (FunctionItem.type): the home grid and the notification
     * shortcuts come here. Each feature screen is added by its type. The boost, the cooler and the
     * battery saver read app usage: on O and later, without usage access, they open once it is given.
     */
    fun openFunction(type: Int) {
        // Below O the check is skipped and the screen opens directly. Types outside 1..3, such as
        // 4 for the app manager, never ask for usage access.
        if (type in 1..3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PermissionUtil.hasUsageStatsPermission(this)) {
            requestUsageAccess(type)
            return
        }
        when (type) {
            1 -> BoostActivity.start(this)
            0 -> JunkActivity.start(this)
            2 -> CoolingActivity.start(this)
            7 -> PhotosCleanActivity.start(this)
            4 -> AppManagerActivity.start(this)
            3 -> BatteryActivity.start(this)
            10 -> NotificationCleanActivity.start(this)
            else -> Log.w("MainActivity", "no screen for function $type")
        }
    }

    // As BatteryInfoFragment asks: the settings screen for a result (its request code carries the
    // function type) with the guide over it.
    private fun requestUsageAccess(type: Int) {
        try {
            // Request codes run from 101 to 103; the cooler, for example, asks with 102, which
            // onActivityResult turns back into type 2. If no activity handles the settings action,
            // the exception is swallowed and nothing opens.
            startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_ACCESS + type)
            PermissionOpenActivity.start(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Remove ads: the in-app purchase through App's Billing; its result reaches VipManager through
     * the view model's vipObserver. Where Play's billing service is missing the flow fails, and says so.
     */
    private fun buyVip(viewModel: HomeViewModel) {
        // start is called once, when the Checkout is created and before any purchase flow uses it.
        val checkout = checkout ?: Checkout.forActivity(this, App.instance.billing).also { it.start(); checkout = it }
        checkout.startPurchaseFlow(ProductTypes.IN_APP, getString(R.string.remove_ads_product_id), null,
            object : EmptyRequestListener<Purchase>() {
                override fun onSuccess(purchase: Purchase) = viewModel.vipObserver.onChanged(true)

                override fun onError(response: Int, e: Exception) {
                    viewModel.vipObserver.onChanged(false)
                    Toast.makeText(this@MainActivity, R.string.purchase_failed, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onDestroy() {
        checkout?.stop()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Purchase results also arrive here, so the Checkout sees every result before the
        // usage-access check runs.
        checkout?.onActivityResult(requestCode, resultCode, data)
        // The grant is re-read: coming back from settings does not mean it was given.
        val type = requestCode - REQUEST_USAGE_ACCESS
        // A code outside 101..103 gives a type outside 1..3 and is ignored; 100, for example,
        // gives 0.
        if (type in 1..3 && PermissionUtil.hasUsageStatsPermission(this)) openFunction(type)
    }

    companion object {
        const val KEY_FUNCTION = "function"
        private const val REQUEST_USAGE_ACCESS = 100

        /**
         * Starting an activity from a context that is not an activity needs
         * FLAG_ACTIVITY_NEW_TASK. The flag argument is passed under the extra "date".
         */
        fun start(context: Context, flag: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("date", flag)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The intent that opens the home screen and then the screen of a function type.
         */
        fun functionIntent(context: Context, type: Int): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(KEY_FUNCTION, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
