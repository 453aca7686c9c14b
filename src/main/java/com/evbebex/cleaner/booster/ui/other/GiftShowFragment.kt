/*
 * Shows a full-screen, transparent gift dialog that streams confetti and loads a native ad. When
 * the view is created, the confetti starts and the ad load begins; the ad callback pushes into
 * loadedAdSubject. After the activity is created, that subject is zipped with a 3-second timer, so
 * the ad appears no earlier than 3 seconds. A separate 5-second timer fades the confetti and
 * dismisses the dialog if no ad was shown by then. All subscriptions live in one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.evbebex.cleaner.booster.ui.other

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.evbebex.ad.view.NativeView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BasePlainDialogFragment
import com.evbebex.cleaner.booster.util.AnalyticsHelper
import com.evbebex.commonutil.DisplayUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_git_show.*
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import app.rx.SchedulerTransformers

class GiftShowFragment : BasePlainDialogFragment(), View.OnClickListener {

    /**
     * Set once the ad has been revealed; the 5-second timeout reads it to decide whether to close.
     */
    private var isLoadedAd = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Makes the zip subscriber reveal the ad at most once, even if several load events arrive.
     */
    private var isFirstLoaded = true
    /**
     * A PublishSubject only delivers events sent after the zip subscribes in onActivityCreated.
     */
    var loadedAdSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    override val layoutId: Int
        get() = R.layout.fragment_git_show

    private var isClosing = false
    private fun playKonfetti() {
        // Stops a second call from starting another fade and a second dismiss.
        if (isClosing) return
        isClosing = true
        // Fade out the confetti, then close the dialog
        ViewCompat.animate(konfettiView).alpha(0f).setDuration(500).withEndAction {
            dismissAllowingStateLoss()
        }
    }

    fun loadAds() {
        showNativeAdIfNeed()
    }

    private fun showNativeAd() {
        rl_native_ad.visibility = View.VISIBLE
        nativeView.visibility = View.VISIBLE
        // Starts at zero scale so the ad grows from its centre to full size over 300 ms.
        nativeView.scaleX = 0f
        nativeView.scaleY = 0f
        ViewCompat.animate(nativeView).scaleX(1f).scaleY(1f).setDuration(300)
            .start()
    }

    private fun showNativeAdIfNeed() {
        // Show the ad once it is loaded, but not before 3 seconds have passed
        val adLoad = Observable.zip(
            loadedAdSubject,
            Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()),
            BiFunction { _: Boolean, _: Long ->
                true
            }).compose(SchedulerTransformers.ioToMain())
            .subscribe {
                if (isFirstLoaded) {
                    showNativeAd()
                    isLoadedAd = true
                    isFirstLoaded = false
                }
            }
        addDisposable(adLoad)
        // Close the dialog if no ad was shown within 5 seconds
        val timeout = Observable.timer(5000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // If the ad loads at 4 s, this check sees isLoadedAd true and the dialog stays
                // open. If it loads at 6 s, the dialog has already started closing.
                if (!isLoadedAd) {
                    playKonfetti()
                }
            }, { })
        addDisposable(timeout)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogWindow = dialog.window
            dialogWindow?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.decorView.setPadding(0, 0, 0, 0)
                val lp = it.attributes
                // MATCH_PARENT for both sides, together with zero dim, lets the confetti cover the
                // whole screen with nothing behind it darkened.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                lp.dimAmount = 0.0f
                it.attributes = lp
                it.setGravity(Gravity.CENTER)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadAds()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.logEvent("打开礼物界面")
        // With cancel disabled, the close button or the timeout is the only way out of the dialog.
        setCancelable(false)
        btn_close.setOnClickListener(this)

        konfettiView.build()
            .addColors(
                Color.parseColor("#fe951c"),
                Color.parseColor("#32be1e"),
                Color.parseColor("#6888e7"),
                Color.parseColor("#2ac8b2")
            )
            .setDirection(0.0, 359.0)
            .setSpeed(1.0f, 5.0f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(
                Shape.Square,
                Shape.Circle
            )
            .addSizes(Size(12, 5f))
            .setPosition(-50f, DisplayUtils.screenWidth().toFloat() + 50f, -50f, -50f)
            .streamFor(100, 4000L)

        nativeView.setCallback(object : NativeView.AdCallback {
            override fun onAdLoaded() {
                loadedAdSubject.onNext(true)
            }

            override fun onAdFailed() {
            }

            override fun onAdClicked() {
            }

        })
        nativeView.loadAd()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> {
                dismissAllowingStateLoss()
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        // Clearing the disposables keeps pending timers from touching views that are gone.
        clearDisposables()
        nativeView.setCallback(null)
        nativeView.destroy()
        super.onDestroyView()
    }

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private fun clearDisposables() {
        compositeDisposable.clear()
    }

    companion object {
        private val TAG = "GiftShowFragment"

        fun show(fragmentManager: FragmentManager) {
            try {
                val oldFragment = fragmentManager.findFragmentByTag(TAG)
                // A new dialog is added only when none with this tag is currently visible, which
                // avoids stacking copies.
                if (oldFragment == null || !oldFragment.isVisible) {
                    GiftShowFragment().show(fragmentManager, TAG)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
