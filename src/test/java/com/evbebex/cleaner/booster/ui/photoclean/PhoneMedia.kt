/*
 * A ContentProvider for tests, registered under the MediaStore authority, that keeps an in-memory
 * SQLite images table whose rows point at real PNG files in external storage. add writes a file
 * and inserts its row through the resolver. query hides trashed rows, and insert, delete and
 * approveTrash notify observers of the external images URI so that cursors and loaders reload.
 * call records the URIs of a trash request and returns a PendingIntent. approveTrash later marks
 * those rows as trashed, as if the user had agreed.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import java.io.File

/**
 * The phone's media provider as the photo cleaner reaches it: MediaStore's images table over real
 * files, their thumbnails, deletes, and the trash request of Android 11+, which the test approves
 * as the user would in the system's dialog.
 */
class PhoneMedia : ContentProvider() {

    /**
     * Created with a null path, so the database lives in memory and each provider starts empty.
     */
    private lateinit var db: SQLiteDatabase
    /**
     * Replaced, not added to, by each call; approveTrash acts on the latest request only.
     */
    private var trashRequest: List<Uri> = emptyList()

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // Columns use MediaStore's names. is_trashed defaults to 0, so new rows are visible.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT," +
            " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, _size INTEGER, mini_thumb_magic INTEGER, is_trashed INTEGER DEFAULT 0)")
        return true
    }

    /** Writes the bitmap as a PNG into the folder of shared storage and adds its row. */
    fun add(folder: String, bitmap: Bitmap, dateAdded: Long): File {
        // The file is named after dateAdded, so ("DCIM/Camera", 300) writes DCIM/Camera/300.png,
        // and a second add with the same folder and date overwrites it.
        val file = File(Environment.getExternalStorageDirectory(), "$folder/$dateAdded.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Inserting through the resolver routes the row to this provider's insert, which sends the
        // change notification.
        context!!.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DATA, file.path)
            put(Media.MIME_TYPE, "image/png")
            put(Media.SIZE, file.length())
            put(Media.DATE_ADDED, dateAdded)
            put(Media.DATE_MODIFIED, dateAdded)
        })
        return file
    }

    fun approveTrash() {
        // The row id is the last path segment of each content URI.
        trashRequest.forEach { db.execSQL("UPDATE images SET is_trashed = 1 WHERE _id = ?", arrayOf(it.lastPathSegment)) }
        changed()
    }

    /**
     * Steps the cursor once per element to collect the file names of rows that are not trashed.
     */
    fun names(): List<String> = db.rawQuery("SELECT _data FROM images WHERE is_trashed = 0", null)
        .use { c -> List(c.count) { c.moveToNext(); File(c.getString(0)).name } }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query("images", projection, "is_trashed = 0" + (selection?.let { " AND ($it)" } ?: ""), args, null, null, sort)
            .apply { setNotificationUri(context!!.contentResolver, uri) }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert("images", null, values)).also { changed() }

    /**
     * Removes rows only; the files on disk are left as they are.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = db.delete("images", selection, args).also { changed() }

    /**
     * Never changes a row and always reports 0 updated.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String = "image/png"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            it.moveToFirst()
            // Opens the row's file read-only.
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
        }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        // extras must hold ClipData under "clip_data"; without it the !! throws.
        val clip = extras!!.getParcelable<ClipData>("clip_data")!!
        trashRequest = List(clip.itemCount) { clip.getItemAt(it).uri }
        // The requested method name becomes the Intent action. The PendingIntent is returned under
        // "result" for the activity to start as an intent sender.
        val confirm = PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putParcelable("result", confirm) }
    }

    private fun changed() = context!!.contentResolver.notifyChange(Media.EXTERNAL_CONTENT_URI, null)

    companion object {
        /** A 32×32 image whose [bright] half (left, or top) has the given grey; the rest is black. */
        fun halves(grey: Int, leftHalf: Boolean): Bitmap {
            val pixels = IntArray(32 * 32) {
                // it % 32 is the column and it / 32 is the row; for example, it = 40 is column 8,
                // row 1, which lies in both the left and the top half.
                val inHalf = if (leftHalf) it % 32 < 16 else it / 32 < 16
                if (inHalf) Color.rgb(grey, grey, grey) else Color.BLACK
            }
            return Bitmap.createBitmap(pixels, 32, 32, Bitmap.Config.ARGB_8888)
        }
    }
}
