/*
 * Shows MediaInfo images as full-screen pages, each a center-cropped image view that fills the
 * container and is loaded by Glide from the item's path. Assigning data calls
 * notifyDataSetChanged, which rebuilds every page.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.evbebex.cleaner.booster.model.MediaInfo

@SuppressLint("NotifyDataSetChanged")
class PhotoPagerAdapter(private var initData: List<MediaInfo>?) : PagerAdapter() {

    var data: List<MediaInfo>? = initData
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val imageView = AppCompatImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The data!! here is reached only when getCount is above zero, which requires data to be
        // non-null.
        Glide.with(container).load(data!![position].path).into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Returning POSITION_NONE for every page makes the pager destroy and recreate all pages after
     * each data change, so no stale image stays on screen.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun getCount(): Int = if (data != null) data!!.size else 0
}
