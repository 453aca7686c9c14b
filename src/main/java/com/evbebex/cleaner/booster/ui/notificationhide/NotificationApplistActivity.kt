/*
 * Lets the user choose which installed apps have their notifications hidden and turn the whole
 * feature on or off. The view model comes from the injected factory. Its
 * isOpenNotificationSwitchLiveData drives the switch, and switch clicks go back to
 * toggleOpenNotificationClean. App rows come from appsLiveData. A row tap flips the app's
 * isSelected flag in place, adds the app to or removes it from the hide list, and redraws that
 * row.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.inflate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import javax.inject.Inject

/**
 * The apps whose notifications are hidden (chosen ones first) and the feature's switch.
 */
class NotificationApplistActivity : NeedBackActivity() {

    /**
     * Must be set before onCreate builds the view model; lateinit throws if it is read unset.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationCleanViewModel

    companion object {
        /**
         * The screen takes no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationApplistActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_applist)
        viewModel = ViewModelProvider(this, factory).get(NotificationCleanViewModel::class.java)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        val switch = findViewById<SwitchCompat>(R.id.switch_clean)
        // The switch shows the stored state as the view model reports it, not just its own last
        // click.
        viewModel.isOpenNotificationSwitchLiveData.observe(this) { switch.isChecked = it }
        // A click listener rather than a checked-change listener, so setting isChecked from the
        // observer above never loops back into a toggle.
        switch.setOnClickListener { viewModel.toggleOpenNotificationClean() }

        val adapter = AppAdapter { app ->
            app.isSelected = !app.isSelected
            // Branches on the already flipped flag: an app that was off is added, one that was on
            // is removed.
            if (app.isSelected) viewModel.addAppToHideList(app) else viewModel.removeAppFromHideList(app)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_apps)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Each emission replaces the whole list and redraws every row.
        viewModel.appsLiveData.observe(this) { adapter.items = it }
    }

    private class AppAdapter(private val onToggle: (InstalledAppInfo) -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {

        var items: List<InstalledAppInfo> = emptyList()
            set(value) {
                field = value
                // Any assignment redraws every row; nothing is diffed.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(parent.inflate(R.layout.item_notification_app))

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.run {
                // The system default app icon shows until Glide loads the app's own icon from
                // item.application.
                Glide.with(this).load(item.application).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                    .into(findViewById<ImageView>(R.id.iv_app_icon))
                findViewById<TextView>(R.id.tv_app_name).text = item.appName
                findViewById<SwitchCompat>(R.id.switch_app).isChecked = item.isSelected
                setOnClickListener {
                    onToggle(item)
                    // Reads adapterPosition at click time rather than the bound position, since
                    // the row may have moved since binding.
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }
}
