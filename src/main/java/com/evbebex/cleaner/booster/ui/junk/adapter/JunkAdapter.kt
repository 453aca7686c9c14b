/*
 * Wraps a list of JunkGroup items in a FlexibleAdapter and totals the selection across them. Both
 * constructors keep the passed list, and the three totals read that list. The listener, by
 * contrast, is pushed to the adapter's current items.
 */
package com.evbebex.cleaner.booster.ui.junk.adapter

import eu.davidea.flexibleadapter.FlexibleAdapter

class JunkAdapter : FlexibleAdapter<JunkGroup> {

    private var items: List<JunkGroup>? = null

    var listener: JunkSelectionListener? = null
        set(value) {
            field = value
            currentItems.forEach {
                it.setListener(value)
            }
        }

    constructor(items: List<JunkGroup>?) : super(items) {
        this.items = items
    }

    constructor(items: List<JunkGroup>, listeners: Any) : super(items, listeners, true) {
        this.items = items
    }

    val selectedAllFilePaths: List<String>
        get() {
            val selectedPaths = ArrayList<String>()
            try {
                // A null list or null file paths throw here and are caught, so the paths gathered
                // before the failure are returned.
                items!!.forEach { junkGroup ->
                    junkGroup.getSubItems()?.forEach { junkInfo ->
                        if (junkInfo.isChecked()) {
                            selectedPaths.addAll(junkInfo.getFilePaths()!!)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return selectedPaths
        }

    val selectedAppsSize: Long
        get() {
            var selectedSize: Long = 0
            // Unlike the path getter, a null list here throws to the caller instead of being
            // caught.
            items!!.forEach {
                selectedSize += it.getSelectedSize()
            }
            return selectedSize
        }

    val sumAppsSize: Long
        get() {
            var totalSize: Long = 0
            items!!.forEach {
                totalSize += it.getTotalSize()
            }
            return totalSize
        }
}
