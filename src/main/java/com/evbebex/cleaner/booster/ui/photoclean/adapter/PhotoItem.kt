/*
 * Represents one photo cell in the grid, keyed through UpdatableItem by the media id as a string.
 * Selection state lives in the MediaInfo, not in the item: isSelected reads and writes
 * mediaInfo.isSelected, and bind draws the check icon from that value. A tap on the check icon
 * calls swithcSelect and redraws the icon in place. A tap anywhere else on the row hands the item
 * and its image view to itemClickListener. The header link serves ISectionable, and groupId
 * exposes that header's id.
 */
package com.evbebex.cleaner.booster.ui.photoclean.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.views.RatioImageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import java.io.Serializable

class PhotoItem(mediaInfo: MediaInfo, header: HeaderItem?, selected: Boolean) : UpdatableItem<PhotoItem.PhotoViewHolder>(mediaInfo.id.toString()), ISectionable<PhotoItem.PhotoViewHolder, HeaderItem>,
        Serializable {
    /**
     * This can be null, in which case groupId is also null.
     */
    private var header: HeaderItem? = header
    val mediaInfo: MediaInfo = mediaInfo
    /**
     * The second argument is the RatioImageView inside the cell, not the row that was tapped.
     */
    var itemClickListener: ((PhotoItem, view: View) -> Unit)? = null
    override fun getHeader(): HeaderItem? {
        return header
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_clean_photo
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: PhotoViewHolder, position: Int, payloads: List<Any>) {
        val convertView = holder.itemView
        val ivCheck: ImageView = convertView.findViewById(R.id.iv_check)
        ivCheck.setImageResource(if (mediaInfo.isSelected) R.drawable.checked else R.drawable.check)
        val ivImg: RatioImageView = convertView.findViewById(R.id.img_photo)
        // Glide is scoped to the cell view, and loading into ivImg replaces any earlier request
        // for that view when the row is recycled.
        Glide
                .with(convertView)
                .load(mediaInfo.path)
                .into(ivImg)
        // Both listeners are replaced on every bind, so a recycled cell acts on its current item.
        ivCheck.setOnClickListener { view: View? -> handleCheckClick(this, convertView, view) }
        holder.itemView.setOnClickListener { view: View? -> handleItemClick(this, convertView, view) }
    }

    private fun handleItemClick(finalThis: PhotoItem, convertView: View, view: View?) {
        if (finalThis.itemClickListener != null) {
            val prevView: RatioImageView = convertView.findViewById(R.id.img_photo)
            finalThis.itemClickListener!!.invoke(finalThis, prevView)
        }
    }

    /**
     * The icon is redrawn from isSelected after swithcSelect, changing only this cell without
     * asking the adapter to rebind.
     */
    private fun handleCheckClick(finalThis: PhotoItem, convertView: View, view: View?) {
        finalThis.mediaInfo.swithcSelect()
        val ivCheck: ImageView = convertView.findViewById(R.id.iv_check)
        ivCheck.setImageResource(if (finalThis.mediaInfo.isSelected) R.drawable.checked else R.drawable.check)
    }

    override fun createViewHolder(
            view: View, adapter: FlexibleAdapter<IFlexible<*>>
    ): PhotoViewHolder {
        return PhotoViewHolder(view, adapter)
    }

    override fun setHeader(header: HeaderItem) {
        this.header = header
    }

    val groupId: String?
        get() = header?.id

    var isSelected: Boolean
        get() = mediaInfo.isSelected
        set(value) {
            mediaInfo.isSelected = value
        }

    class PhotoViewHolder(view: View, adapter: FlexibleAdapter<*>) :
            FlexibleViewHolder(view, adapter)

    /**
     * mediaInfo is declared above this block and so is already set when the isSelected setter
     * writes to it. setSelectable(false) keeps the adapter's own selection mode off, because
     * selection is tracked in MediaInfo.
     */
    init {
        isSelected = selected
        setSelectable(false)
    }
}
