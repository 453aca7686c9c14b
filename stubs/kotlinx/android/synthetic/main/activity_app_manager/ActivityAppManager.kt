// Stand-in for the views that the Kotlin Android Extensions plugin (gone in Kotlin 2) generated for
// layout activity_app_manager: the ones the code reads, each a findViewById of its id.
package kotlinx.android.synthetic.main.activity_app_manager

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.evbebex.cleaner.booster.R
import com.google.android.material.tabs.TabLayout

/**
 * Unlike the plugin's cached views, each read looks the view up again.
 */
val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)

val Activity.tab_layout: TabLayout
    get() = findViewById(R.id.tab_layout)
