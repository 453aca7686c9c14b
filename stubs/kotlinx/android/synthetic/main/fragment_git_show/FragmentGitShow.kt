// Stand-in for the views that the Kotlin Android Extensions plugin (gone in Kotlin 2) generated for
// layout fragment_git_show: the ones the gift dialog reads, each a findViewById of its id.
package kotlinx.android.synthetic.main.fragment_git_show

import android.view.View
import androidx.fragment.app.Fragment
import com.evbebex.ad.view.NativeView
import com.evbebex.cleaner.booster.R
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Each read throws when the fragment has no view, where the plugin gave null.
 */
val Fragment.konfettiView: KonfettiView get() = requireView().findViewById(R.id.konfettiView)
val Fragment.rl_native_ad: View get() = requireView().findViewById(R.id.rl_native_ad)
val Fragment.nativeView: NativeView get() = requireView().findViewById(R.id.nativeView)
val Fragment.btn_close: View get() = requireView().findViewById(R.id.btn_close)
