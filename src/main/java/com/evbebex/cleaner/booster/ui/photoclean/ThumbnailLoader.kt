/*
 * Computes image hashes for a photo list on a background thread and then publishes its
 * similar-photo groups. For each item it fetches the MediaStore micro thumbnail and passes it,
 * with the item, to ImageHashUtils.computeHash. It then groups the whole list through the view
 * model and posts the groups to the given LiveData.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.util.ImageHashUtils

internal class ThumbnailLoader(
    private val viewModel: PhotoCleanViewModel,
    private val list: List<MediaInfo>,
    private val liveData: MutableLiveData<List<List<MediaInfo>>>
) : () -> Unit {

    /**
     * Being a () -> Unit lets the loader be passed straight to
     * MainThreadExecutor.executeInBackground.
     */
    override fun invoke() = loadThumbnails()

    private fun loadThumbnails() {
        val contentResolver = viewModel.getApplication<Application>().contentResolver
        for (item in list) {
            val thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
                contentResolver,
                item.id,
                MediaStore.Images.Thumbnails.MICRO_KIND,
                null
            )
            if (thumbnail != null && !thumbnail.isRecycled) {
                ImageHashUtils.computeHash(thumbnail, item)
            }
        }
        // Grouping waits until every item has been processed, because isSimilar reads each item's
        // hash.
        val similarPhotos = viewModel.groupSimilarPhotos(list)
        liveData.postValue(similarPhotos)
    }
}
