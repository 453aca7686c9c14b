package com.evbebex.cleaner.booster.util

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.onetap.OneTapBoostActivity

/**
 * One-tap boost: asks the launcher to pin a home-screen shortcut to OneTapBoostActivity once; when
 * it is pinned already, or the launcher can't pin, the boost runs at once.
 */
object OneTapBooster {

    fun start(context: Context) {
        val intent = Intent(context, OneTapBoostActivity::class.java).setAction(Intent.ACTION_MAIN)
        if (!App.instance.isAddedShortcut() && ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            val shortcut = ShortcutInfoCompat.Builder(context, "one_tap_boost")
                .setShortLabel(context.getString(R.string.one_tap_boost))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ico_boost))
                .setIntent(intent)
                .build()
            App.instance.setAddedShortcut(ShortcutManagerCompat.requestPinShortcut(context, shortcut, null))
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
