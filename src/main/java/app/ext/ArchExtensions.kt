/*
 * Extension helpers around Architecture Components: ViewModel lookups tied to a chosen store
 * owner, view inflation, LiveData mapping, fragment transactions and conditional LiveData updates.
 * Each ViewModel helper calls the given factory only when the chosen owner's store holds no
 * instance of that class yet. Which owner is passed decides how widely an instance is shared.
 */
package app.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Scoped to this fragment; later calls return the same instance while the fragment's
 * ViewModelStore lives.
 */
inline fun <reified VM : ViewModel> Fragment.fragmentViewModel(
    provider: ViewModelProvider.Factory
): VM = ViewModelProvider(this, provider).get(VM::class.java)

/**
 * Shares the parent fragment's instance; requireParentFragment throws IllegalStateException when
 * there is no parent fragment.
 */
inline fun <reified VM : ViewModel> Fragment.requireParentViewModel(
    provider: ViewModelProvider.Factory
): VM = ViewModelProvider(requireParentFragment(), provider).get(VM::class.java)

/**
 * Shares the activity's instance, so all fragments of one activity get the same object;
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
inline fun <reified VM : ViewModel> Fragment.requireActivityViewModel(
    provider: ViewModelProvider.Factory
): VM = ViewModelProvider(requireActivity(), provider).get(VM::class.java)

/**
 * The same store that requireActivityViewModel reaches from the activity's fragments.
 */
inline fun <reified VM : ViewModel> FragmentActivity.activityViewModel(
    provider: ViewModelProvider.Factory
): VM = ViewModelProvider(this, provider).get(VM::class.java)

/**
 * With attachToRoot false, the parent only supplies layout params and the returned view is not
 * added to it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}

/**
 * Each read fetches the inflater again from the view's context.
 */
val View.layoutInflate: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Transformations.map runs body on the main thread for each new source value while the result is
 * observed.
 */
fun <X, Y> LiveData<X>.mapLiveData(body: (X) -> Y): LiveData<Y> =
    Transformations.map(this, body)


/**
 * Each new source value swaps the observed inner LiveData for the one body returns.
 */
fun <X, Y> LiveData<X>.switchMapLiveData(body: (X) -> LiveData<Y>): LiveData<Y> =
    Transformations.switchMap(this, body)

/**
 * func must return the transaction it was given so that commit runs on it.
 */
inline fun FragmentManager.transact(func: FragmentTransaction.() -> FragmentTransaction) {
    // commit schedules the transaction rather than running it at once, and throws
    // IllegalStateException once the manager's state has been saved.
    beginTransaction()
        .func()
        .commit()
}

/**
 * Equal values, compared with equals, are skipped so observers are not notified again.
 */
fun <T> MutableLiveData<T>.setValueIfChanged(newValue: T?) {
    // value reads null before any set, so a first call with null is skipped and observers are
    // never told of it.
    if (value != newValue) {
        value = newValue
    }
}

/**
 * Compares with the value already set, not with one still queued by an earlier post.
 */
fun <T> MutableLiveData<T>.postValueIfChanged(newValue: T?) {
    if (value != newValue) {
        postValue(newValue)
    }
}

/**
 * Sets the value from any thread: directly on the main thread, else through postValue.
 */
fun <T> MutableLiveData<T>.setValueSafely(newValue: T) {
    // setValue throws off the main thread, so other threads post, and their value reaches
    // observers later.
    if (android.os.Looper.getMainLooper().thread === Thread.currentThread()) {
        value = newValue
    } else {
        postValue(newValue)
    }
}
