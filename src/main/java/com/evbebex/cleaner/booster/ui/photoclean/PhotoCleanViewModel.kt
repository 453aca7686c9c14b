/*
 * Loads device images from MediaStore, keeps those in camera or screenshots folders, groups
 * near-duplicate photos, and deletes or trashes photos the user picks. loadPhotos runs a
 * CursorLoader and parses its cursor on a background thread into two LiveData lists: all kept
 * photos, and the screenshot subset. getSimilarPhotosLiveData maps each new photo list through a
 * ThumbnailLoader, which hashes thumbnails and then calls groupSimilarPhotos. No groups appear
 * until loadPhotos has produced a list. isSimilar decides similarity from the hash distance and
 * the avgPixsProportion ratio of two images.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.util.ImageHashUtils
import app.ext.switchMapLiveData
import app.ext.setValueSafely
import app.threading.MainThreadExecutor
import java.io.File
import javax.inject.Inject

class PhotoCleanViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every kept photo, newest first, and is not exposed directly; it only feeds
     * getSimilarPhotosLiveData.
     */
    private val mutablePhotosLiveData = MutableLiveData<List<MediaInfo>>()

    private val mutableScreenshotsLiveData = MutableLiveData<List<MediaInfo>>()

    val screenshotsLiveData: LiveData<List<MediaInfo>> = mutableScreenshotsLiveData

    /**
     * Columns the loader reads; DATA is the file path, which the folder filter, the file checks
     * and deletePhotos all rely on.
     */
    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.MINI_THUMB_MAGIC
    )

    /**
     * For each photo, removes the MediaStore row whose DATA equals its path, then deletes the file
     * and sends a scan broadcast. An exception or OutOfMemoryError on one photo is ignored, and
     * the loop moves on to the next; null or empty input does nothing.
     */
    fun deletePhotos(photos: List<MediaInfo>?) {
        if (photos.isNullOrEmpty()) return
        for (photo in photos) {
            try {
                getApplication<Application>().contentResolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + " = ?",
                    arrayOf(photo.path)
                )
                File(photo.path).delete()
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                getApplication<Application>().sendBroadcast(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {

            }
        }
    }

    /**
     * On Android 11 (R) and above, asks the system to move the photos' content URIs to trash,
     * which shows a confirmation. The outcome reaches the Activity's result callback with request
     * code 101. Below R nothing happens, and a failure to launch the request is ignored.
     */
    fun trashPhotos(context: Activity, photos: List<MediaInfo>?) {
        if (photos.isNullOrEmpty()) return
        val uris = ArrayList<Uri>(photos.size)
        for (photo in photos) {
            uris.add(photo.uri)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val editPendingIntent =
                MediaStore.createTrashRequest(context.contentResolver, uris, true)
            try {
                context.startIntentSenderForResult(
                    editPendingIntent.intentSender,
                    101,
                    null,//Intent
                    0,//flagMask
                    0,//flagValues
                    0,//extraFlags
                    null//options
                )
            } catch (e: Exception) {
            }
        }
    }

    fun isSimilar(image1: MediaInfo, image2: MediaInfo): Boolean {
        val dist = ImageHashUtils.hashDistance(image1.imgHashCode, image2.imgHashCode)
        val avgPixs1 = image1.avgPixsProportion.toDouble()
        val avgPixs2 = image2.avgPixsProportion.toDouble()
        // Similar means a hash distance of at most 5 and a proportion ratio strictly between 0.8
        // and 1.2. For example, 0.5 and 0.45 give about 1.11, which passes, while 0.5 and 0.4 give
        // 1.25, which fails. A zero avgPixs2 yields Infinity or NaN, and both fail the range test.
        if (dist <= 5 && avgPixs1 / avgPixs2 < 1.2 && avgPixs1 / avgPixs2 > 0.8) {
            return true
        }
        return false
    }

    fun loadPhotos(loaderManager: LoaderManager) {
        // Skips the request while a load is already running; initLoader with id 0 reuses an
        // existing loader instead of restarting it.
        if (loaderManager.hasRunningLoaders()) return
        loaderManager.initLoader(0, null, object : LoaderManager.LoaderCallbacks<Cursor> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                return CursorLoader(
                    getApplication<Application>(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
                )
            }

            override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
                // Cursor parsing runs on MainThreadExecutor's background pool rather than in the loader callback.
                MainThreadExecutor.executeInBackground {
                    try {
                        // A null cursor publishes empty lists, while a closed cursor publishes
                        // nothing and leaves earlier values in place.
                        if (cursor == null) {
                            mutablePhotosLiveData.postValue(emptyList())
                            mutableScreenshotsLiveData.postValue(emptyList())
                        } else if (!cursor.isClosed) {
                            val photos = ArrayList<MediaInfo>()
                            val screenshots = ArrayList<MediaInfo>()
                            if (cursor.moveToFirst()) {
                                do {
                                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                                    if (!path.isNullOrEmpty()) {
                                        val file = File(path)
                                        // Rows whose file is missing or unreadable are skipped, so
                                        // the lists only hold files that can actually be shown or
                                        // deleted.
                                        if (!file.exists() || !file.canRead()) continue
                                        val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                                        // MediaStore dates are in seconds
                                        val dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) * 1000
                                        val dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)) * 1000
                                        val mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                                        val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                                        // Rows without a positive add date or size are dropped.
                                        if (dateAdded > 0 && size > 0) {
                                            // The folder match ignores case; for example, a path
                                            // ending in DCIM/Camera/a.jpg gives "camera". Images
                                            // in any other folder are ignored entirely.
                                            val parentName = File(path).parentFile.name.lowercase()
                                            if (parentName == "camera" || parentName == "screenshots") {
                                                val photo = MediaInfo(0, id, path, size, dateAdded, dateModified, mimeType)
                                                photos.add(photo)
                                                if (parentName == "screenshots") {
                                                    // Screenshots get their own MediaInfo from clone()
                                                    // with isSelected cleared, and they also stay in the
                                                    // photo list.
                                                    val screenshot = photo.clone()
                                                    screenshot.isSelected = false
                                                    screenshots.add(screenshot)
                                                }
                                            }
                                        }
                                    }
                                } while (cursor.moveToNext())
                            }
                                // Both lists are published only after the whole cursor has been
                                // read, so observers never see a partial list.
                                synchronized(mutablePhotosLiveData) {
                                    mutablePhotosLiveData.setValueSafely(photos)
                                }
                                synchronized(mutableScreenshotsLiveData) {
                                    mutableScreenshotsLiveData.setValueSafely(screenshots)
                                }
                        }
                    } catch (e: Exception) {

                    } catch (e: OutOfMemoryError) {

                    }
                }
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {
            }
        })
    }

    /**
     * Groups runs of consecutive images in which each image is similar to the one before it, and
     * keeps only runs of two or more. For example, with A,B,C,D where B~A, C is not like B and
     * D~C, the result is [[A,B],[C,D]]. Because similarity is chained, A and C can share a group
     * without A~C. Empty input returns an empty list.
     */
    fun groupSimilarPhotos(images: List<MediaInfo>): List<List<MediaInfo>> {
        val similars = ArrayList<List<MediaInfo>>()
        var subList: ArrayList<MediaInfo>? = null
        for (i in 0 until images.size) {
            if (i == 0) {
                subList = ArrayList()
                subList.add(images[i])
            } else {
                if (isSimilar(images[i], images[i - 1])) {
                    subList!!.add(images[i])
                    // The last image can end an open run, and this closes it, since no later
                    // mismatch will come to add it.
                    if (i == images.size - 1 && subList.size > 1) {
                        similars.add(subList)
                    }
                } else {
                    // A mismatch ends the current run; single images are dropped and a new run
                    // starts from this image.
                    if (subList!!.size > 1) {
                        similars.add(subList)
                    }
                    subList = ArrayList()
                    subList.add(images[i])
                }
            }
        }
        return similars
    }

    fun deletePhoto(photo: MediaInfo) {
        deletePhotos(listOf(photo))
    }

    fun trashPhoto(context: Activity, photo: MediaInfo) {
        trashPhotos(context, listOf(photo))
    }

    /**
     * Each photo list posted to mutablePhotosLiveData gets a fresh LiveData, which a background
     * ThumbnailLoader fills with that list's groups.
     */
    fun getSimilarPhotosLiveData(): LiveData<List<List<MediaInfo>>> {
        return mutablePhotosLiveData.switchMapLiveData { photos ->
            val mutableLiveData = MutableLiveData<List<List<MediaInfo>>>()
            MainThreadExecutor.executeInBackground(ThumbnailLoader(this@PhotoCleanViewModel, photos, mutableLiveData))
            mutableLiveData
        }
    }
}
