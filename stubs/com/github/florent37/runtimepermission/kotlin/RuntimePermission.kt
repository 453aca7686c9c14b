// Replacement for florent37's runtime-permission (Kotlin API), which is not served: askPermission
// and its result over the platform's permission request (the activity's result registry).
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * The answer to one request. A denied permission whose rationale the system would no longer show
 * was denied for ever ("don't ask again"); the others may be asked again.
 */
class PermissionResult internal constructor(
    private val denied: List<String>,
    private val foreverDenied: List<String>
) {
    fun isAccepted(): Boolean = denied.isEmpty() && foreverDenied.isEmpty()

    fun hasDenied(): Boolean = denied.isNotEmpty()

    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()
}

/**
 * One request. The block given to askPermission gets an accepted result; a refused one goes to the
 * onDeclined blocks, or to that same block when none is set.
 */
class KotlinRuntimePermission internal constructor(
    private val activity: FragmentActivity,
    private val permissions: Array<out String>,
    private val acceptedBlock: (PermissionResult) -> Unit
) {
    private val declinedBlocks = ArrayList<(PermissionResult) -> Unit>()

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission {
        declinedBlocks.add(block)
        return this
    }

    internal fun ask() {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "runtime-permission-" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            deliver(grants)
        }
        launcher.launch(arrayOf(*permissions))
    }

    private fun deliver(grants: Map<String, Boolean>) {
        val denied = ArrayList<String>()
        val foreverDenied = ArrayList<String>()
        for (permission in permissions) {
            val granted = grants[permission] == true ||
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            if (granted) continue
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                denied.add(permission)
            } else {
                foreverDenied.add(permission)
            }
        }
        val result = PermissionResult(denied, foreverDenied)
        if (result.isAccepted() || declinedBlocks.isEmpty()) {
            acceptedBlock(result)
        } else {
            declinedBlocks.forEach { it(result) }
        }
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}

fun FragmentActivity.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): KotlinRuntimePermission = KotlinRuntimePermission(this, permissions, acceptedblock).also { it.ask() }

fun Fragment.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): KotlinRuntimePermission = requireActivity().askPermission(*permissions, acceptedblock = acceptedblock)
