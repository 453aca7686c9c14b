/*
 * Robolectric tests for the photo cleaner. Native graphics mode makes the PNGs real bitmaps that
 * can be decoded and hashed. setUp registers PhoneMedia as the media provider and grants image
 * read permission; each test adds files, opens the screen and polls its shown texts through
 * waitFor while loaders and hashing run. The tests cover the similar-photos tab, the screenshots
 * tab with its selection counter, deletion through the trash request on Android 11+ and through a
 * dialog before that, and the photo browser. The grouping rule is also tested directly on the view
 * model.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.ui.photoclean.adapter.PhotoItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotosCleanActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var media: PhoneMedia

    @Before
    fun setUp() {
        // Registered under MediaStore.AUTHORITY, so resolver calls on Media URIs reach this
        // provider.
        media = Robolectric.setupContentProvider(PhoneMedia::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun open() = Robolectric.buildActivity(PhotosCleanActivity::class.java).setup().get()

    private fun screenshotsTab(activity: Activity) {
        // Page 1 is the screenshots tab; the wait ends once a text containing "selected (" is
        // shown.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitFor(activity, "selected (")
    }

    @Test
    fun job1_homeGridOpensThePhotoCleanerWhichSaysWhenThereAreNoPhotos() {
        val home = StartApp.launch(StartApp.startIntent())
        click(home, "Photo cleaner")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PhotosCleanActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(PhotosCleanActivity::class.java, started).setup().get()
        val texts = waitFor(activity, "No similar photos")
        assertTrue(texts.toString(), "Similar photos" in texts && "Screenshots" in texts)
        screenshotsTab(activity)
        waitFor(activity, "No screenshots")
    }

    @Test
    fun job2_alikePhotosInARowFormAGroupWhoseFirstPhotoIsKept() {
        // The photos from 300 and 200 have bright left halves in greys 255 and 230, the one from
        // 100 has a bright top half, and the screenshot is in another folder.
        media.add("DCIM/Camera", PhoneMedia.halves(255, leftHalf = true), 300)
        media.add("DCIM/Camera", PhoneMedia.halves(230, leftHalf = true), 200)
        media.add("DCIM/Camera", PhoneMedia.halves(255, leftHalf = false), 100)
        media.add("Pictures/Screenshots", PhoneMedia.halves(240, leftHalf = true), 50)
        val activity = open()
        val texts = waitFor(activity, "2 similar photos")
        // Exactly one group label is shown.
        assertEquals(texts.toString(), 1, texts.count { it == "2 similar photos" })

        val adapter = activity.findViewById<RecyclerView>(R.id.rv_photos).adapter as FlexibleAdapter<*>
        val photos = adapter.currentItems.filterIsInstance<PhotoItem>()
        // The newest photo stays unchecked and is kept, while the other one in the group is
        // checked for deletion.
        assertEquals(listOf("300.png" to false, "200.png" to true), photos.map { File(it.mediaInfo.path).name to it.isSelected })
    }

    @Test
    fun job3_screenshotsWithSelectAllAndTheCountAndSizeOfTheChecked() {
        val one = media.add("Pictures/Screenshots", PhoneMedia.halves(255, leftHalf = true), 300)
        val two = media.add("Pictures/Screenshots", PhoneMedia.halves(255, leftHalf = false), 200)
        media.add("DCIM/Camera", PhoneMedia.halves(200, leftHalf = true), 150)
        media.add("Download", PhoneMedia.halves(100, leftHalf = true), 100)
        // The file is deleted after its row is added, and the list count below shows that this row
        // is not listed.
        media.add("Pictures/Screenshots", PhoneMedia.halves(50, leftHalf = true), 50).delete()
        val activity = open()
        screenshotsTab(activity)
        waitFor(activity, "0 selected (0 B)")
        val list = activity.findViewById<RecyclerView>(R.id.rv_screenshots)
        assertEquals(2, list.adapter!!.itemCount)

        click(activity, "Select all")
        // The expected size uses Formatter.formatFileSize on the two files' lengths, as the screen
        // does.
        waitFor(activity, "2 selected (${Formatter.formatFileSize(app, one.length() + two.length())})")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectIcon).performClick()
        waitFor(activity, "1 selected (${Formatter.formatFileSize(app, two.length())})")
        click(activity, "Select all")
        // Starting from a partial choice, two taps end with nothing selected.
        click(activity, "Select all")
        waitFor(activity, "0 selected (0 B)")
    }

    @Test
    fun job4_checkedPhotosGoToTheTrashOnceTheUserAgreesAndTheListUpdates() {
        media.add("Pictures/Screenshots", PhoneMedia.halves(255, leftHalf = true), 300)
        media.add("Pictures/Screenshots", PhoneMedia.halves(255, leftHalf = false), 200)
        val activity = open()
        screenshotsTab(activity)
        click(activity, "Select all")
        activity.findViewById<View>(R.id.btn_delete).performClick()
        // 101 is the request code under which the trash PendingIntent from PhoneMedia.call was
        // started; both rows still exist until it is approved.
        assertEquals(101, shadowOf(activity).lastIntentSenderRequest.requestCode)
        assertEquals(2, media.names().size)

        // Marks the requested rows and sends a change notification, which makes the list reload.
        media.approveTrash()
        waitFor(activity, "No screenshots")
        assertEquals(emptyList<String>(), media.names())
    }

    @Test
    fun beforeAndroid11_theDialogAsksThenTheGroupsCheckedPhotoIsDeleted() {
        media.add("DCIM/Camera", PhoneMedia.halves(255, leftHalf = true), 300)
        val second = media.add("DCIM/Camera", PhoneMedia.halves(230, leftHalf = true), 200)
        val activity = open()
        waitFor(activity, "2 similar photos")
        try {
            // Pretends to run on API 29 for the older delete path; finally sets it back to 35 even
            // if an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
            activity.findViewById<View>(R.id.tv_delete).performClick()
            idle()
            val dialog = (activity as PhotosCleanActivity).supportFragmentManager.fragments.filterIsInstance<ConfirmDeleteDialog>().single()
            val message = dialog.requireView().findViewById<TextView>(R.id.tv_message).text.toString()
            // Only the checked photo is counted, with the size of its file.
            assertTrue(message, message.startsWith("Delete 1 photos (${Formatter.formatFileSize(app, second.length())})"))
            dialog.requireView().findViewById<View>(R.id.btn_delete).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // PhoneMedia.delete removes only rows, so the missing file shows that the app deleted it.
        assertFalse(second.exists())
        assertEquals(listOf("300.png"), media.names())
        waitFor(activity, "No similar photos")
    }

    @Test
    fun job5_aTappedPhotoOpensInTheBrowserWhichDeletesTheShownPhoto() {
        media.add("Pictures/Screenshots", PhoneMedia.halves(255, leftHalf = true), 300)
        val second = media.add("Pictures/Screenshots", PhoneMedia.halves(255, leftHalf = false), 200)
        val activity = open()
        screenshotsTab(activity)
        waitFor(activity, "0 selected (0 B)")
        // Position 1 is the photo from 200, which the browser shows as "2 / 2".
        activity.findViewById<RecyclerView>(R.id.rv_screenshots).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoBrowserActivity::class.java.name, intent.component?.className)

        val browser = Robolectric.buildActivity(PhotoBrowserActivity::class.java, intent).setup().get()
        val texts = waitFor(browser, "2 / 2")
        assertTrue(texts.toString(), Formatter.formatFileSize(app, second.length()) in texts)
        browser.findViewById<View>(R.id.btn_clean).performClick()
        assertEquals(101, shadowOf(browser).lastIntentSenderRequest.requestCode)
        media.approveTrash()
        // The shadow does not return a result by itself, so the test delivers RESULT_OK after
        // approving the trash request.
        shadowOf(browser).callOnActivityResult(101, Activity.RESULT_OK, null)
        waitFor(browser, "1 / 1")
        assertEquals(listOf("300.png"), media.names())
    }

    @Test
    fun groupingRule_runsOfNeighboursWithinFiveBitsAndAFifthOfTheBrightness() {
        var id = 0L
        // Gives each photo a new id, with the given hash and average brightness.
        fun photo(hash: Long, brightness: Float) =
            MediaInfo(0, id++, "p", 1, 1, 1, null).apply { imgHashCode = hash; avgPixsProportion = brightness }
        val viewModel = PhotoCleanViewModel(app)
        val base = photo(0L, 100f)
        // 0b11111 differs from 0 in five bits and 119 is within 20 of 100, so the photos match;
        // six bits, a gap of exactly 20, or zero brightness on both sides do not match.
        assertTrue(viewModel.isSimilar(photo(0b11111L, 119f), base))
        assertFalse(viewModel.isSimilar(photo(0b111111L, 100f), base))
        assertFalse(viewModel.isSimilar(photo(0L, 120f), base))
        assertFalse(viewModel.isSimilar(photo(0L, 80f), base))
        assertFalse(viewModel.isSimilar(photo(0L, 0f), photo(0L, 0f)))

        val a = listOf(photo(1L, 100f), photo(1L, 101f))
        val lone = photo(-1L, 100f)
        val c = listOf(photo(7L, 100f), photo(7L, 100f), photo(7L, 100f))
        // lone's hash, −1, differs from 1 in 63 bits, so it breaks the run. Groups are built from
        // neighbours only, and a photo without a match forms no group.
        assertEquals(listOf(a, c), viewModel.groupSimilarPhotos(a + lone + c))
        assertEquals(emptyList<List<MediaInfo>>(), viewModel.groupSimilarPhotos(listOf(lone)))
    }

    /**
     * Moves the looper clock ahead by 100 ms each time, so posts delayed by up to that long also
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets loaders, hashing and the main looper run until a shown text contains [text]. */
    private fun waitFor(activity: Activity, text: String): List<String> {
        // Up to 300 rounds, each sleeping 5 ms of real time and moving the looper 100 ms forward.
        repeat(300) {
            val texts = StartApp.texts(activity)
            if (texts.any { text in it }) return texts
            Thread.sleep(5)
            idle()
        }
        fail("\"$text\" not shown: ${StartApp.texts(activity)}")
        // Never reached, because fail throws; it only lets the function end with a value.
        return emptyList()
    }

    /** Clicks the clickable view around the shown text. */
    private fun click(activity: Activity, text: String) {
        fun find(view: View): View? {
            // Hidden views and their children are skipped, so text on an off-screen page cannot
            // match.
            if (!view.isShown) return null
            // Matches the whole text exactly, whereas waitFor matches substrings.
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.window.decorView) ?: return fail("no \"$text\"")
        // Climbs the parents until one is clickable; a label inside a clickable row clicks the
        // row.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }
}
