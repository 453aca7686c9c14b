package com.evbebex.cleaner.booster.util

import android.app.PendingIntent
import android.os.Build

object PendingIntentUtils {

    /** The flags plus FLAG_IMMUTABLE, which Android 12 requires of every PendingIntent. */
    fun immutableFlags(flags: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
}
