/*
 * Immutable app details, with defaults for everything but package and name, plus one mutable
 * selection flag. The whole object, flag included, survives a trip through a Parcel because both
 * directions keep one field order.
 */
package com.evbebex.cleaner.booster.model

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.Parcelable

/**
 * An installed app of the user's; apkSize is in bytes, lastUpdateDate in ms.
 */
class InstalledAppInfo(
    val packageName: String,
    val appName: String?,
    val firstInstallDate: Long = 0L,
    val applicationInfo: ApplicationInfo? = null,
    val versionCode: Int = 0,
    val lastUpdateDate: Long = 0L,
    val versionName: String? = null,
    val apkSize: Long = 0L,
    val sourceDir: String? = null
) : Parcelable {
    var isSelected: Boolean = false

    /**
     * Returns applicationInfo under the name the other app models use.
     */
    val application: ApplicationInfo?
        get() = applicationInfo

    /**
     * Flips isSelected; two calls restore it.
     */
    fun swithcSelect() {
        isSelected = !isSelected
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(appName)
        dest.writeLong(firstInstallDate)
        dest.writeParcelable(applicationInfo, flags)
        dest.writeInt(versionCode)
        dest.writeLong(lastUpdateDate)
        dest.writeString(versionName)
        dest.writeLong(apkSize)
        dest.writeString(sourceDir)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads the constructor arguments in the order writeToParcel wrote them, then isSelected last,
     * as it is not a constructor parameter.
     */
    companion object CREATOR : Parcelable.Creator<InstalledAppInfo> {
        override fun createFromParcel(source: Parcel): InstalledAppInfo = InstalledAppInfo(
            source.readString()!!, source.readString(), source.readLong(),
            source.readParcelable(ApplicationInfo::class.java.classLoader), source.readInt(),
            source.readLong(), source.readString(), source.readLong(), source.readString()
        ).also { it.isSelected = source.readInt() == 1 }

        override fun newArray(size: Int): Array<InstalledAppInfo?> = arrayOfNulls(size)
    }
}
