/*
 * Fixed file facts come from the constructor. Three mutable fields carry selection and
 * image-comparison data that callers set later. clone and the Parcel round trip both carry all ten
 * values, so a copy or a restored item keeps its selection and hash.
 */
package com.evbebex.cleaner.booster.model

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

/**
 * An image of MediaStore (dates in ms). imgHashCode and avgPixsProportion are filled from its
 * thumbnail by ImageHashUtils; isSelected marks it for deletion.
 */
class MediaInfo(
    val type: Int,
    val id: Long,
    val path: String,
    val size: Long,
    val dateAdded: Long,
    val dateModified: Long,
    val mimeType: String?
) : Parcelable {
    var isSelected = false
    var imgHashCode = 0L
    var avgPixsProportion = 0f

    /**
     * Built from id, not path: id 42 gives the MediaStore external images URI ending in /42.
     */
    val uri: Uri
        get() = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    fun swithcSelect() {
        isSelected = !isSelected
    }

    /**
     * Copies the mutable fields too; the copy is a new object, so toggling isSelected on it leaves
     * the original unchanged.
     */
    fun clone(): MediaInfo = MediaInfo(type, id, path, size, dateAdded, dateModified, mimeType).also {
        it.isSelected = isSelected
        it.imgHashCode = imgHashCode
        it.avgPixsProportion = avgPixsProportion
    }

    /**
     * Same order as createFromParcel: constructor fields first, then the three mutable ones.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeLong(dateAdded)
        dest.writeLong(dateModified)
        dest.writeString(mimeType)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeLong(imgHashCode)
        dest.writeFloat(avgPixsProportion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(source: Parcel): MediaInfo = MediaInfo(
            source.readInt(), source.readLong(), source.readString()!!, source.readLong(),
            source.readLong(), source.readLong(), source.readString()
        ).also {
            it.isSelected = source.readInt() == 1
            it.imgHashCode = source.readLong()
            it.avgPixsProportion = source.readFloat()
        }

        override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
    }
}
