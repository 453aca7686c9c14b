// Stand-in for the views that the Kotlin Android Extensions plugin (gone in Kotlin 2) generated for
// layout fragment_setting: the ones the settings screen reads, each a findViewById of its id.
package kotlinx.android.synthetic.main.fragment_setting

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evbebex.cleaner.booster.R

/**
 * Each read throws when the fragment has no view, where the plugin gave null, and each read
 * repeats the lookup that the plugin cached.
 */
val Fragment.ly_setting_notification: View get() = requireView().findViewById(R.id.ly_setting_notification)
val Fragment.tv_notification_switch: TextView get() = requireView().findViewById(R.id.tv_notification_switch)
val Fragment.segment_c: View get() = requireView().findViewById(R.id.segment_c)
val Fragment.segment_f: View get() = requireView().findViewById(R.id.segment_f)
val Fragment.btn_remove_ad: View get() = requireView().findViewById(R.id.btn_remove_ad)
val Fragment.btn_feedback: View get() = requireView().findViewById(R.id.btn_feedback)
val Fragment.btn_privacy: View get() = requireView().findViewById(R.id.btn_privacy)
val Fragment.btn_rate: View get() = requireView().findViewById(R.id.btn_rate)
val Fragment.ly_one_tap: View get() = requireView().findViewById(R.id.ly_one_tap)
val Fragment.tv_version: TextView get() = requireView().findViewById(R.id.tv_version)
