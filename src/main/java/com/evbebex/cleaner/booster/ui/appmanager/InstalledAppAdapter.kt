/*
 * Shows installed apps in a RecyclerView with per-row selection, click callbacks and a search
 * filter over app names. Two lists are kept: originData is the full list in the current sortType
 * order, and data is what is on screen, which is either that full list or a filtered subset.
 * setAppList, sortType, removeByPackageName and switching isInFilter off rebuild these lists and
 * push them with submitList. The Filter only narrows originData into data while isInFilter is
 * true, and it saves the typed keyword that onBindViewHolder uses for highlighting.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.util.DateUtils
import app.ext.inflate
import java.util.Locale

class InstalledAppAdapter():
    ListAdapter<InstalledAppInfo,InstalledAppAdapter.AppViewHolder>(
        object : DiffUtil.ItemCallback<InstalledAppInfo>() {
            override fun areItemsTheSame(
                oldItem: InstalledAppInfo,
                newItem: InstalledAppInfo
            ): Boolean {
                return oldItem.packageName == newItem.packageName
            }

            override fun areContentsTheSame(
                oldItem: InstalledAppInfo,
                newItem: InstalledAppInfo
            ): Boolean {
                // Returning false makes DiffUtil treat every row it keeps as changed, so each
                // submitList rebinds all visible rows and refreshes their check icon and keyword
                // highlight.
                return false
            }
        }
    ), Filterable {

    var listener: ((InstalledAppInfo) -> Unit)? = null
    // This is null until the first setAppList. Because selectedItems reads from it, selected apps
    // hidden by an active filter are not returned.
    private var data: List<InstalledAppInfo>? = null
    private var originData : List<InstalledAppInfo> = emptyList()
    private var keyword: String? = null

    var isInFilter: Boolean = false
        set(value) {
            field = value
            // Leaving filter mode puts the full list back on screen. The keyword is not cleared,
            // but it stops mattering because the highlight also needs isInFilter.
            if(!value){
                data = originData
                submitList(originData.toList())
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppViewHolder {
        return AppViewHolder(parent.inflate(R.layout.item_installed_apk))
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        getItem(position).let { info ->
            with(holder.itemView){
                this.findViewById<ImageView>(R.id.selectImage).setImageResource(if(info.isSelected) R.drawable.checked else R.drawable.check)
                this.findViewById<TextView>(R.id.installTime).text = DateUtils.formatDate(info.lastUpdateDate, timeFormat)
                this.findViewById<TextView>(R.id.size).text = Formatter.formatFileSize(context,info.apkSize)
                Glide.with(this)
                    .load(info.application?.loadIcon(context.packageManager))
                    .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                    .into(this.findViewById<ImageView>(R.id.icon))

                // The row's selection icon is updated directly, without submitting a list. The
                // selected flag lives on the item itself, so it survives later rebinds.
                this.findViewById<ImageView>(R.id.selectImage).setOnClickListener {
                    info.swithcSelect()
                    this.findViewById<ImageView>(R.id.selectImage).setImageResource(if(info.isSelected) R.drawable.checked else R.drawable.check)
                }
                setOnClickListener {
                    listener?.invoke(info)
                }
                val keyword = this@InstalledAppAdapter.keyword
                // Highlight the matched part of the app name while filtering
                if(!keyword.isNullOrEmpty() && isInFilter){
                    // The match is found case-insensitively. For example, if appName is "Google
                    // Maps" and the keyword is "map", indexOf gives 7, so characters 7 to 10
                    // ("Map") are colored red. Only the first match is highlighted.
                    val start = info.appName?.lowercase(Locale.getDefault())?.indexOf(keyword.lowercase(Locale.getDefault())) ?: -1
                    if(start >= 0){
                        val spanString = SpannableStringBuilder(info.appName)
                        spanString.setSpan(ForegroundColorSpan(Color.RED), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.findViewById<TextView>(R.id.appName).text = spanString
                    }else{
                        this.findViewById<TextView>(R.id.appName).text = info.appName
                    }
                }else{
                    this.findViewById<TextView>(R.id.appName).text = info.appName
                }

            }

        }
    }
    // Returns null before any list is set. Otherwise it returns the selected items from the list
    // now shown.
    val selectedItems : List<InstalledAppInfo>? get(){
        return data?.filter {
            it.isSelected
        }
    }



    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(text: CharSequence?): FilterResults {
                val results = FilterResults()
                // If no list is loaded or filter mode is off, an empty FilterResults with no
                // values is returned.
                return if(originData.isNotEmpty() && isInFilter){
                    // Blank or whitespace-only input clears the highlight keyword and gives back
                    // the whole list.
                    if(text == null || text.toString().trim { it <= ' ' }.isEmpty()){
                        keyword = null
                        results.values = originData.toList()
                        results.count = originData.size
                        return results
                    }
                    val lowerText = text.toString().lowercase(Locale.getDefault())
                    // The keyword is kept in its typed case for highlighting, while the search
                    // itself compares lowercased text.
                    keyword = text.toString()

                    return results.apply {
                        values = originData.filter {
                            it.appName?.lowercase(Locale.getDefault())?.contains(lowerText) == true
                        }.also {
                            count = it.size
                        }
                    }
                }else
                results
            }

            override fun publishResults(text: CharSequence, results: FilterResults) {
                // Results that arrive after filter mode has been switched off are ignored, so they
                // cannot replace the full list that was put back.
                if(isInFilter){
                    try {
                        data = results.values as List<InstalledAppInfo>
                        submitList(data?.toList())
                    } catch (e: Exception) {
                    }
                }
            }

        }
    }

    // Date pattern chosen from the device locale
    private val timeFormat: String by lazy {
        // This is evaluated once per adapter. US and Canada get "MM-dd-yyyy". The listed
        // languages, including English in any other country, get "dd-MM-yyyy". For example, German
        // falls through to "yyyy-MM-dd".
        if( Locale.getDefault() != Locale.US && Locale.getDefault() != Locale.CANADA ){
            val languageName = Locale.getDefault().language
            when {
                "ru".equals(languageName, ignoreCase = true) || (languageName == Locale.ENGLISH.language) || (languageName == Locale.FRANCE.language) || (languageName == Locale.ITALY.language) || "fi".equals(languageName, ignoreCase = true) || "no".equals(languageName, ignoreCase = true) || "es".equals(languageName, ignoreCase = true) || "th".equals(languageName, ignoreCase = true) -> "dd-MM-yyyy"

                else -> "yyyy-MM-dd"
            }
        }else "MM-dd-yyyy"
    }
    var sortType : Comparator<InstalledAppInfo>? = null
        set(value) {
            field = value
            // Setting a comparator re-sorts the full list and shows all of it, which replaces any
            // filtered view. Setting null leaves the current order as it is.
            if(originData.isNotEmpty() && value != null ){
                originData = originData.sortedWith(value).toList()
                data = originData.toList()
                submitList(data)
            }
        }

    // New lists take the current sortType order before they are shown, so a comparator set earlier
    // still applies.
    fun setAppList(list: List<InstalledAppInfo>){
        val sortedList = sortType?.let {
            list.sortedWith(it).toList()
        } ?: list
        originData = sortedList
        data = sortedList
        submitList(sortedList.toList())
    }

    // The app is removed from the full list and the shown list separately. The list is resubmitted
    // only if the app was on screen.
    fun removeByPackageName(packageName: String) {
        val originIndex = originData.indexOfFirst {
            it.packageName == packageName
        }
        if (originIndex >= 0) {
            this.originData = originData.toMutableList().apply {
                removeAt(originIndex)
            }
        }
        val index = data?.indexOfFirst {
            it.packageName == packageName
        } ?: -1
        if (index >= 0) {
            data = data?.toMutableList()?.apply {
                removeAt(index)
            }
            submitList(data)
        }

    }

    // The holder keeps no view references, so each bind looks its views up by id.
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
