/*
 * Serves as the base for grid items identified by a string id. equals and hashCode use only id, so
 * items with the same id match whatever their title or updates. updates starts at 0 and grows
 * through incrementUpdates.
 */
package com.evbebex.cleaner.booster.ui.photoclean.adapter

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder

abstract class UpdatableItem<VH : FlexibleViewHolder>(id: String) : AbstractFlexibleItem<VH>() {
    var id: String
    var title: String? = null
    var updates: Int
        protected set

    override fun equals(other: Any?): Boolean {
        if (other is UpdatableItem<*>) {
            return (this.id.equals(other.id))
        }
        return false
    }

    override fun toString(): String {
        return "id=" + id + ", title=" + title
    }

    fun incrementUpdates() {
        updates++
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    init{
        this.id = id
        updates = 0
    }
}
