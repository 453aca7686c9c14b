/*
 * Sets up the photo cleaner's two tabs and starts loading its photos. The view model is created
 * here at activity scope, so both tab fragments and the delete dialog get the same instance.
 * Loading starts only from the permission callback, through the activity's LoaderManager.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.viewpager.widget.ViewPager
import app.ext.activityViewModel
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * The photo cleaner: similar photos and screenshots of the camera and screenshot folders, in two
 * tabs.
 */
class PhotosCleanActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos_clean)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Created here with the injected factory, so the later activity-scoped lookups of the tabs
        // and dialog return this instance.
        val viewModel = activityViewModel<PhotoCleanViewModel>(factory)

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab; the other stays
        // started.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Always two pages; getItem and getPageTitle treat any position other than 0 as the
            // screenshot tab.
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment =
                if (position == 0) SimilarPhotoFragment() else ScreenshotPhotoFragment()

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.photo_similar else R.string.photo_screenshots)
        }
        // Builds the tabs from getPageTitle and keeps tab and page selection in step.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)

        // From API 33, reading images needs READ_MEDIA_IMAGES; earlier versions ask for the
        // storage read and write pair.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Refused, MediaStore shows only this app's own images: the tabs then say there are none.
        askPermission(*permissions) { viewModel.loadPhotos(LoaderManager.getInstance(this)) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up simply closes the activity.
        finish()
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhotosCleanActivity::class.java))
        }
    }
}
