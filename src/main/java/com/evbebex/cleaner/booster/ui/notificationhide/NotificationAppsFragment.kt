/*
 * Shows the hidden notifications held by NotificationCleanDialogViewModel and drives their
 * cleaning. The list comes from notificationsLiveData, and the clean button is enabled only while
 * that list is non-empty. cleanAll does one of two things. If the user has not chosen to skip the
 * question, it shows NotificationCleanConfirmDialog. Otherwise it empties the list at once and
 * opens the result screen with the count just cleaned. The fragment's boolean argument runs
 * cleanAll automatically, on first creation only.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.clickDelay
import app.ext.inflate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.NotificationItem
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity
import com.evbebex.cleaner.booster.util.FragmentFactory
import javax.inject.Inject

/**
 * The hidden notifications, newest first: a tap opens one, "Clean all" removes them all. Its
 * argument is true when opened from the summary notification, which asks for the clean at once.
 */
class NotificationAppsFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_notification_apps

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationCleanDialogViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other fragments of that activity that ask for it the same way
        // share this instance and its cleaned count.
        viewModel = ViewModelProvider(requireActivity(), factory).get(NotificationCleanDialogViewModel::class.java)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

        // Opening a notification also removes it from the hidden list; the shorter list comes back
        // through the observer below.
        val adapter = NotificationAdapter { viewModel.openNotification(it) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_notifications)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val cleanButton = view.findViewById<View>(R.id.btn_clean_all)
        // Tied to viewLifecycleOwner, so a recreated view does not leave an observer bound to the
        // old views.
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) {
            adapter.items = it
            cleanButton.isEnabled = it.isNotEmpty()
        }
        cleanButton.clickDelay { cleanAll() }
        view.findViewById<View>(R.id.btn_choose_apps).clickDelay {
            NotificationApplistActivity.start(requireContext())
        }
        // The savedInstanceState check keeps a rotation or restore from cleaning a second time.
        if (savedInstanceState == null && FragmentFactory.getBooleanArg(this)) {
            cleanAll()
        }
    }

    private fun cleanAll() {
        // With the don't-ask setting off, the dialog takes over and this method does nothing more.
        if (!CleanerSettings.isNotificatonCleanNoAsk) {
            FragmentFactory.showDialog(NotificationCleanConfirmDialog::class.java, childFragmentManager)
            return
        }
        // Order matters: cleanNotifications records the count before emptying the list, and
        // getCleanedCount is read after it. Example: with 5 hidden notifications, the message
        // receives 5.
        viewModel.cleanNotifications()
        OptimisizeResultActivity.start(
            requireContext(), getString(R.string.boost_result_title),
            getString(R.string.clean_notification_bar_tips, viewModel.getCleanedCount()),
            getString(R.string.clean_notification_title)
        )
    }

    private class NotificationAdapter(private val onClick: (NotificationItem) -> Unit) :
        RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * Any assignment redraws every row.
         */
        var items: List<NotificationItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(parent.inflate(R.layout.item_hidden_notification))

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.run {
                // getApplicationInfo throws when the package is no longer installed. The resulting
                // null leaves the default app icon in place.
                val info = try {
                    context.packageManager.getApplicationInfo(item.packageName, 0)
                } catch (e: Exception) {
                    null
                }
                Glide.with(this).load(info).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                    .into(findViewById<ImageView>(R.id.iv_app_icon))
                findViewById<TextView>(R.id.tv_title).text = item.title
                findViewById<TextView>(R.id.tv_content).text = item.content
                // FORMAT_SHOW_TIME prints only the time of day of postTime, which formatDateTime
                // takes as epoch milliseconds.
                findViewById<TextView>(R.id.tv_time).text =
                    DateUtils.formatDateTime(context, item.postTime, DateUtils.FORMAT_SHOW_TIME)
                setOnClickListener { onClick(item) }
            }
        }
    }
}
