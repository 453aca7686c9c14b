/*
 * Runs the battery scanning screen. After the activity is created, it loads the running packages
 * off the main thread. Every 400 ms it then resolves the next package's ApplicationInfo and
 * flashes that app's icon at a random point on a ring. The ripple and an endlessly rotating scan
 * icon start after the first layout pass. The ticker, the icon fade callbacks and stopScanning
 * share scannedCount, appIcons and intervalDisposable; stopScanning ends the ticker, shrinks the
 * scan frame and finally removes this fragment.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.domain.RunnningAppObservable
import com.evbebex.cleaner.booster.rx.Live
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.views.rippleView.ShapeRipple
import com.evbebex.commonutil.DensityUtils
import com.evbebex.commonutil.DisplayUtils
import usage.PackageUsage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.rx.SchedulerTransformers
import app.ext.disposeIfActive
import app.ext.delayRun
import app.ext.wrapSafe
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class BatteryScanningFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_battery_scanning

    override fun isBackPressEnabled(): Boolean = true

    /**
     * Kept so stopScanning can end the ticker before every app has been shown.
     */
    private var intervalDisposable: Disposable? = null
    /**
     * Index of the next list entry to show; it is reset to 0 whenever a list arrives.
     */
    private var scannedCount = 0
    /**
     * Icons currently on screen. Each icon removes itself after its fade, and stopScanning clears
     * any that remain.
     */
    private val appIcons = mutableListOf<ImageView>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_desc)
            .setText(R.string.scaning_power)
        requireView().findViewById<ImageView>(R.id.iv_fade)
            .startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.fade_in_reserve
                )
            )
        // Start the ripple only once the view has been laid out
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            startRippleAnimation()
        } else {
            // Not laid out yet, so wait for the first layout pass.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Unregisters itself first, so later layout passes cannot start a second
                    // ripple and rotation loop.
                    v.removeOnLayoutChangeListener(this)
                    startRippleAnimation()
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadRunningApps()
    }

    private fun startRippleAnimation() {
        // The ripple becomes visible 36 ms later through delayRun, while the rotation starts at
        // once.
        Runnable {
            requireView().findViewById<ShapeRipple>(R.id.ripple).visibility =
                View.VISIBLE
        }.delayRun(36L)
        animateScanIcon()
    }

    override fun onDestroyView() {
        try {
            // Stops the endless rotation loop from animateScanIcon when the view is torn down; any
            // Exception or OutOfMemoryError here is swallowed.
            ViewCompat.animate(requireView().findViewById<ImageView>(R.id.iv_scan))
                .cancel()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    private fun loadRunningApps() {
        val context: Context = requireContext()

            // The list is built on the IO scheduler and delivered on the main thread, and the
            // subscription is bound to this fragment's lifecycle.
            RunnningAppObservable(context)
                .compose(SchedulerTransformers.ioToMain())
                .compose(Live.bindLifecycle(this))
                .subscribe { list ->
                    startScanning(list)
                }
    }

    @SuppressLint("CheckResult")
    private fun startScanning(list: List<PackageUsage>?) {
        // A null list starts no ticker, so no icons appear.
        list?.let {
            scannedCount = 0
            val packageManager = requireContext().packageManager
            // Shows one app icon per tick until every running app has been visited
            intervalDisposable = Observable
                .interval(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeWhile { scannedCount < list.size }
                .compose(Live.bindLifecycle(this))
                .subscribe({
                    // The index is read before the increment below. If getApplicationInfo throws,
                    // the error reaches the empty handler, the sequence ends and no further icons
                    // are shown.
                    val packageUsage: PackageUsage = list[scannedCount]
                    val info: ApplicationInfo = packageManager
                        .getApplicationInfo(
                            packageUsage.packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES
                        )
                    // The resolved info is written back onto the list entry itself.
                    packageUsage.applicationInfo = info
                    addAppIcon(info)

                    this.scannedCount++
                }, { })

        }
    }

    private fun animateScanIcon() {
        try {
                // Each call turns the icon a further 360 degrees over 1500 ms at constant speed.
                // The end action calls this method again, so the spin repeats until it is
                // cancelled.
                ViewCompat.animate(
                    requireView().findViewById<ImageView>(
                        R.id.iv_scan
                    )
                )
                    .setDuration(1500L)
                    .setInterpolator(LinearInterpolator())
                    .rotationBy(360f)
                    .withEndAction {
                        this.animateScanIcon()
                    }.start()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

    }

    private fun addAppIcon(info: ApplicationInfo) {
        val imageView = ImageView(activity)
        appIcons.add(imageView)
        val size: Int = DensityUtils.dp2px(24)
        // Random point on a ring around the horizontal center of the screen
        val angle = Random.nextInt(360)
        // Converts the random whole-degree angle to radians for sin and cos.
        val rad: Double = angle.toDouble() * (Math.PI / 180.0)
        // Ring radius is between 48 and 111 dp, because nextInt(64) yields 0 to 63.
        val distance: Int = DensityUtils.dp2px(48 + Random.nextInt(64))
        val cos: Double = Math.cos(rad)
        val sin: Double = Math.sin(rad)
        val parent = requireView().findViewById<RelativeLayout>(R.id.layout_icons)
        val lp = RelativeLayout.LayoutParams(size, size)
        // Example: angle 90 with distance 48 dp gives sin 1 and cos 0. The icon's start edge is
        // then 48 − 12 = 36 dp right of screen center, and its top margin is exactly 248 dp. Angle
        // 0 instead centers the icon horizontally, 48 dp lower.
        MarginLayoutParamsCompat.setMarginStart(
            lp,
            DisplayUtils.screenWidth() / 2 + (distance.toDouble() * sin).toInt() - (size / 2)
        )
        lp.topMargin =
            DensityUtils.dp2px(248) + (distance.toDouble() * cos).toInt()

        parent.addView(imageView, lp)
        Glide.with(this).load(info)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
        // The icon fades from 0.25 to 1 over 569 ms, then back to 0.25 over 450 ms. It is then
        // removed from both the layout and appIcons.
        imageView.alpha = 0.25f
        ViewCompat.animate(imageView).alpha(1.0f).setDuration(569)
            .withEndAction(Runnable {
                ViewCompat.animate(imageView).alpha(0.25f).setDuration(450)
                    .withEndAction(Runnable {
                        requireView().findViewById<RelativeLayout>(R.id.layout_icons)
                            .removeView(imageView)
                        appIcons.remove(imageView)
                    }.wrapSafe()).start()
            }.wrapSafe())
            .start()
    }

    /**
     * Icon removal has its own try block, so a failure there still lets the ticker be disposed and
     * the exit animation run.
     */
    fun stopScanning() {
        try {

            appIcons.forEach {
                requireView().findViewById<RelativeLayout>(R.id.layout_icons).removeView(it)
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

        kotlin.runCatching {
            // Disposing first stops new icons from being added while the frame shrinks.
            intervalDisposable.disposeIfActive()

            requireView().findViewById<TextView>(R.id.tv_desc).visibility = View.GONE

            val scanFrame = requireView().findViewById<FrameLayout>(R.id.frame_scan)
            // Shrinks the scan frame to 20% scale and alpha over 500 ms. Only then is this
            // fragment removed; if attachedActivity or its fragment manager is null, nothing is
            // removed.
            ViewCompat.animate(scanFrame)
                .scaleX(0.2f)
                .scaleY(0.2f)
                .alpha(0.2f)
                .setDuration(500)
                .withEndAction(Runnable {
                    attachedActivity?.supportFragmentManager?.let {
                        it.beginTransaction().apply {
                            // Zero animation resources, so the removal itself has no transition
                            // after the shrink.
                            setCustomAnimations(0, 0)
                            remove(
                                this@BatteryScanningFragment
                            )
                            commit()
                        }
                    }
                }.wrapSafe())
                .start()
        }

    }
}
