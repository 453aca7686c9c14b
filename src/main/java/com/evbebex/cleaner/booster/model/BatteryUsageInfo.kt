/*
 * Four usage figures are fixed at construction, and the process, memory and app details are set
 * later. All of it crosses a Parcel in one fixed order. writeToParcel and createFromParcel must
 * list the fields identically, or every value read after a mismatch lands in the wrong field.
 */
package com.evbebex.cleaner.booster.model

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.Parcelable

/**
 * An app draining the battery: its processes, memory (bytes) and whether it is checked for
 * stopping. Parcelable, as the battery screens hand the checked apps on in fragment args.
 */
class BatteryUsageInfo(
    val packageName: String,
    val foregroundTime: Long,
    val backgroundTime: Long,
    val usagePercent: Float
) : Parcelable {
    var pids: List<Int> = emptyList()
    var processList: List<String> = emptyList()
    var memorySize: Long = 0L
    var application: ApplicationInfo? = null
    var appName: String? = null
    var processTime: Long = 0L
    var isSelected: Boolean = false

    /**
     * No ApplicationInfo counts as not a system app.
     */
    val isSystemApp: Boolean
        get() = (application?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0

    /**
     * Constructor fields go first, because createFromParcel needs them to build the object before
     * it reads the mutable ones.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeLong(foregroundTime)
        dest.writeLong(backgroundTime)
        dest.writeFloat(usagePercent)
        dest.writeIntArray(pids.toIntArray())
        dest.writeStringList(processList)
        dest.writeLong(memorySize)
        dest.writeParcelable(application, flags)
        dest.writeString(appName)
        dest.writeLong(processTime)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android finds a Parcelable's creator through a static field of that
     * name, which the companion provides.
     */
    companion object CREATOR : Parcelable.Creator<BatteryUsageInfo> {
        override fun createFromParcel(source: Parcel): BatteryUsageInfo =
            BatteryUsageInfo(source.readString()!!, source.readLong(), source.readLong(), source.readFloat()).apply {
                // pids travel as an int array and come back as a new list.
                pids = source.createIntArray()!!.toList()
                processList = source.createStringArrayList()!!
                memorySize = source.readLong()
                // Uses the ApplicationInfo class loader for the nested parcelable; a null written
                // here reads back as null.
                application = source.readParcelable(ApplicationInfo::class.java.classLoader)
                appName = source.readString()
                processTime = source.readLong()
                isSelected = source.readInt() == 1
            }

        override fun newArray(size: Int): Array<BatteryUsageInfo?> = arrayOfNulls(size)
    }
}
