/*
 * Shows a swipeable pager of media items passed in through the intent, with a page counter, a size
 * label for the current page and a button that deletes the shown item. The companion open method
 * packs the list and start index into extras, and onCreate reads them back, finishing at once if
 * the list is missing. On Android R and later, deletion goes through a system trash request whose
 * outcome returns in onActivityResult, matched by REQUEST_CODE and the pending item in
 * deleteMediaInfo. Older versions show ConfirmDeleteDialog and react in its callback. Both paths
 * remove the item, hand the list to the adapter, refresh the counter and finish once the list is
 * empty.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import com.evbebex.cleaner.booster.util.FragmentFactory
import com.evbebex.cleaner.booster.util.ZoomOutPageTransformer
import app.ext.clickDelay
import java.util.Locale

class PhotoBrowserActivity : BaseActivity() {

    lateinit var data: MutableList<MediaInfo>
    var pagerIndex = 0
    private lateinit var adapter: PhotoPagerAdapter
    /**
     * Item awaiting the trash request's result. It is set before launching and cleared in
     * onActivityResult, so a later result cannot remove a stale item.
     */
    private var deleteMediaInfo: MediaInfo? = null
    private val REQUEST_CODE = 101

    private fun triggerDelete() {
        val page = findViewById<ViewPager>(R.id.view_pager).currentItem
        // Guards against a pager position past the end of the list, for example after removals
        // have shortened data.
        if (page < data.size) {
            val delete = data[page]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                trashMedia(delete)
            } else {
                val mgr = supportFragmentManager
                val args = Bundle()
                val deleteFiles = listOf(delete)
                args.putParcelableArrayList(FragmentFactory.KEY_ARGS, ArrayList(deleteFiles))
                FragmentFactory.showDialog(
                    ConfirmDeleteDialog::class.java,
                    mgr,
                    bundle = args
                ).setDeleteCallback { deletedFiles ->
                    if (data.removeAll(deletedFiles).not()) return@setDeleteCallback
                    // Reached only when removeAll changed data; the shortened list is then
                    // assigned back to the adapter's data property.
                    with(adapter) {
                        this.data = this@PhotoBrowserActivity.data
                    }
                    updateCounter(findViewById<ViewPager>(R.id.view_pager).currentItem)
                    if (data.isEmpty()) finish()
                }
            }
        }
    }

    fun trashMedia(deleteItem: MediaInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            deleteMediaInfo = deleteItem
            // Passing true asks MediaStore to move the item into the trash rather than restore it
            // from there.
            val pendingIntent = MediaStore.createTrashRequest(
                this.contentResolver,
                listOf(deleteItem.uri),
                true
            )
            try {
                // The user's answer arrives in onActivityResult under REQUEST_CODE; if launching
                // throws, deleteMediaInfo stays set until the next result with that code.
                startIntentSenderForResult(pendingIntent.intentSender, REQUEST_CODE, null, 0, 0, 0, null)

            } catch (e: Exception) {
                // the trash request could not be started; nothing to do
            }
        }
    }

    fun updateCounter(page: Int) {
        // Out-of-range pages leave both labels unchanged.
        if (page >= data.size) return
        // Shows a one-based position, so page 0 of 5 items reads "1 / 5".
        findViewById<TextView>(R.id.tv_counter).text = String.format(Locale.getDefault(), "%d / %d", page + 1, data.size)
        val item = data[page]
        findViewById<TextView>(R.id.tv_size).text = Formatter.formatFileSize(this, item.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == REQUEST_CODE) {
            val trashItem = deleteMediaInfo
            if (resultCode == Activity.RESULT_OK && trashItem != null) {

                // remove returns false if the item is already gone, so the adapter and counter are
                // updated only when the list actually changed.
                if (this.data.remove(trashItem)) {
                    adapter.data = this.data
                    val page = findViewById<ViewPager>(R.id.view_pager).currentItem
                    updateCounter(page)
                    if (this.data.isEmpty()) finish()
                }
            }
            // Cleared whether the user accepted or cancelled the request.
            deleteMediaInfo = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar transparent and lets the layout draw behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.activity_photo_browser)


        // The "date" key must match the one open writes.
        val fromIntent : ArrayList<MediaInfo>? = intent.getParcelableArrayListExtra("date")
        pagerIndex = intent.getIntExtra(KEY_INDEX, 0)
        if (fromIntent != null) {
            data = fromIntent
        } else {
            finish()
            return
        }


        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<ViewPager>(R.id.view_pager).setPageTransformer(true, ZoomOutPageTransformer())

        adapter = PhotoPagerAdapter(data)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The counter is refreshed on every scroll callback, so it follows the position
                // reported during a swipe; onPageSelected does nothing.
                updateCounter(position)
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        findViewById<MaterialButton>(R.id.btn_clean).clickDelay {
            triggerDelete()
        }

        val datasize = data.size

        // An out-of-range index leaves the pager on its first page and skips the first counter
        // update.
        if (pagerIndex < 0 || pagerIndex >= datasize) return
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(pagerIndex, false)
        updateCounter(pagerIndex)
    }

    companion object {
        val KEY_INDEX = "k_index"
        fun open(activity: Activity, shareView: View, data: List<MediaInfo>?, index: Int) {
            // Null or empty lists never start the activity.
            if (data.isNullOrEmpty()) return
            val intent = Intent(activity, PhotoBrowserActivity::class.java)
            intent.putExtra("date", ArrayList(data))
            intent.putExtra(KEY_INDEX, index)
            // Runs a shared-element transition from shareView under the name "share".
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareView, "share")
                .toBundle()
            activity.startActivity(intent, options)
        }
    }
}
