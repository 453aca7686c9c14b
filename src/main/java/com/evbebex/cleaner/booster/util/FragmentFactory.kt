/*
 * Builds fragments by reflection through their no-argument constructor and gives each one value
 * stored under KEY_ARGS, which the matching get method reads back by the same value type. A
 * fragment made with createWithString, for example, must be read with getStringArg. The create
 * methods that take a nullable argument hand a null to createFragment, so the fragment gets no
 * arguments at all. showDialog and dismissDialog add and remove dialog fragments on a
 * FragmentManager by tag.
 */
package com.evbebex.cleaner.booster.util

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentFactory {
    /**
     * Single bundle key shared by every create and get method here, so each fragment built by
     * these methods carries one argument value.
     */
    const val KEY_ARGS = "K_ARGS"

    fun <T : Fragment> createWithBoolean(
        tClass: Class<T>,
        args: Boolean
    ): T {
        // If newInstance throws, the exception is printed and fragment stays null, so the final !!
        // turns that failure into a NullPointerException. The other create methods follow the same
        // pattern.
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            val bundle = Bundle()
            bundle.putBoolean(KEY_ARGS, args)
            fragment!!.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    fun <T : Fragment> createWithFloat(
        tClass: Class<T>,
        args: Float
    ): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            val bundle = Bundle()
            bundle.putFloat(KEY_ARGS, args)
            fragment!!.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    // Throws a NullPointerException when the class cannot be instantiated
    fun <T: Fragment> createFragment(
        tClass: Class<T>
    ): T {
        var fragment: T
        try {
            fragment = tClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            fragment = null!!
        }
        return fragment
    }

    fun <T : Fragment> createWithBundle(
        tClass: Class<T>,
        args: Bundle
    ): T {
        // Errors and exceptions from instantiation are both swallowed without printing, so the
        // caller sees only the NullPointerException from the final !!. The given bundle is
        // attached as is, so its keys need not be KEY_ARGS.
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            fragment!!.arguments = args
        } catch (e: OutOfMemoryError) {
        } catch (e: Exception) {
        }

        return fragment!!
    }

    fun <T : Fragment> createWithParcelable(
        tClass: Class<T>,
        args: Parcelable?
    ): T {
        // A null argument yields a fragment with no arguments, which getParcelableArg then reads
        // as null.
        if (args == null)
            return createFragment(tClass)

        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            val bundle = Bundle()
            bundle.putParcelable(KEY_ARGS, args)
            fragment!!.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    fun <T : Fragment> createWithStringList(
        tClass: Class<T>,
        args: ArrayList<String>?
    ): T {
        if (args == null)
            return createFragment(tClass)

        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            val bundle = Bundle()
            bundle.putStringArrayList(KEY_ARGS, args)
            fragment!!.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    fun <T : Fragment> createWithString(
        tClass: Class<T>,
        args: String?
    ): T {
        if (args == null)
            return createFragment(tClass)

        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            val bundle = Bundle()
            bundle.putString(KEY_ARGS, args)
            fragment!!.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    fun <T : Fragment> createWithParcelableList(
        tClass: Class<T>,
        args: List<Parcelable>
    ): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            val bundle = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type. Read it back with getParcelableArrayListArg.
            bundle.putParcelableArrayList(KEY_ARGS, ArrayList<Parcelable>(args))
            fragment!!.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    fun <T : DialogFragment> showDialog(
        tClass: Class<T>,
        manager: FragmentManager, tag: String? = null,
        args: Parcelable? = null, bundle: Bundle? = null
    ): T {
        var fragment: T? = null
        try {
            fragment = tClass.newInstance()
            // When both args and bundle are given, the bundle set below replaces this one, so args
            // is lost.
            if (args != null) {
                val parcelableBundle = Bundle()
                parcelableBundle.putParcelable(KEY_ARGS, args)
                fragment.arguments = parcelableBundle
            }

            if (bundle != null) {
                fragment.arguments = bundle
            }

            // If show throws, the exception is printed and the fragment that was already created
            // is still returned without being shown.
            fragment.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment!!
    }

    fun getStringArg(fragment: Fragment): String? {
        return fragment.arguments?.getString(KEY_ARGS)
    }

    fun <T : Parcelable> getParcelableArg(fragment: Fragment): T? {
        return fragment.arguments?.getParcelable(KEY_ARGS)
    }

    fun getFloatArg(fragment: Fragment): Float {
        // Missing arguments and a missing key both give 0.0f.
        return fragment.arguments?.getFloat(KEY_ARGS, 0.0f) ?: 0.0f
    }

    fun getBooleanArg(fragment: Fragment): Boolean {
        // Missing arguments and a missing key both read as false.
        return fragment.arguments?.getBoolean(KEY_ARGS) ?: false
    }

    fun getStringArrayListArg(fragment: Fragment): ArrayList<String>? {
        // Returns an empty list when the arguments or the key are missing, so this never actually
        // yields null.
        return fragment.arguments?.getStringArrayList(KEY_ARGS) ?: ArrayList()
    }

    fun dismissDialog(manager: FragmentManager?, tag: String?) {
        try {
            tag ?: return
            manager ?: return
            // Returns quietly when the tag or the manager is null, or when no fragment has the
            // tag. A fragment under that tag that is not a DialogFragment makes the cast throw,
            // and that exception is caught and printed. dismissAllowingStateLoss lets the
            // dismissal run even after the host's state has been saved.
            val fm =
                manager.findFragmentByTag(tag) as DialogFragment?
            fm?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike getStringArrayListArg, this returns null when the arguments or the key are missing.
     */
    inline fun <reified T : Parcelable> getParcelableArrayListArg(fragment: Fragment): ArrayList<T>? {
        return fragment.arguments?.getParcelableArrayList(KEY_ARGS)
    }
}
