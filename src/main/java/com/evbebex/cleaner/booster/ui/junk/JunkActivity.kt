/*
 * Drives the junk flow from JunkViewModel events. The scan overlay sits over the list fragment
 * until the scan ends, and Clean swaps in the cleaning animation page. After that, either the
 * cleaned event shows the result page or the cache-clearing event finishes the activity. All
 * observers are attached before the scan starts. Later page swaps allow state loss because they
 * follow asynchronous events that can arrive after the activity has saved its state.
 */
package com.evbebex.cleaner.booster.ui.junk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.ext.delayRun
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import javax.inject.Inject

/**
 * The junk cleaner: the scanning overlay over the list of junk found, the cleaning animation, then
 * the result. Cleaned within the last 3 minutes, it shows the result at once.
 */
class JunkActivity : NeedBackActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: JunkViewModel

    /**
     * Kept so the scan-end handler can animate the overlay out. It is null once that has happened,
     * or when the scan was skipped.
     */
    private var scanningFragment: JunkScanningFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        viewModel = ViewModelProvider(this, factory).get(JunkViewModel::class.java)

        // found is true when the scan returned groups. With none, the result follows 500 ms later,
        // giving the overlay time to leave, and its title falls back to junk_none.
        viewModel.scanFinishedEvent().observe(this) { found ->
            scanningFragment?.animateOut()
            // Cleared so a second event cannot animate the same overlay again.
            scanningFragment = null
            // Nothing found: the result instead of an empty list.
            if (!found) Runnable { showResult(null) }.delayRun(500L)
        }
        viewModel.cleanEvent().observe(this) {
            supportFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(R.id.container, FragmentFactory.createFragment(JunkOptimizeFragment::class.java))
            }
        }
        // The title is the freed-size text the view model built.
        viewModel.cleanedEvent().observe(this) { showResult(it) }
        // Once the caches are handed over, this activity has nothing more to show.
        viewModel.cacheClearingEvent().observe(this) { finish() }

        // Uses the same key the view model marks after a clean; the scan is then skipped entirely.
        if (App.instance.isItemRecentlyOptimized("junk")) {
            showResult(null)
            return
        }
        scanningFragment = FragmentFactory.createFragment(JunkScanningFragment::class.java)
        supportFragmentManager.commit {
            // The replace puts the list in the container and the add stacks the overlay above it
            // in the same transaction. The list is therefore laid out beneath the overlay during
            // the scan.
            replace(R.id.container, FragmentFactory.createFragment(JunkCleaningFragment::class.java))
            add(R.id.container, scanningFragment!!)
        }
        // Starts only after the fragments are committed and the observers attached.
        viewModel.startScan()
    }

    private fun showResult(title: String?) {
        supportFragmentManager.commit(allowStateLoss = true) {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            replace(R.id.container, FragmentFactory.createWithBundle(OptimizeFinishFragment::class.java, Bundle().apply {
                putString(OptimizeFinishFragment.KEY_TOOLBAR_TITLE, getString(R.string.icon_junk_files))
                // A null title means nothing was found this time.
                putString(OptimizeFinishFragment.KEY_TITLE, title ?: getString(R.string.junk_none))
                putString(OptimizeFinishFragment.KEY_DESC, getString(R.string.optimized))
            }))
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, JunkActivity::class.java))
        }
    }
}
