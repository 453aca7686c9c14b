package com.evbebex.cleaner.booster.ui.photoclean.adapter

import com.evbebex.flexiableadapter.flexibleadapter.items.c_2
import com.evbebex.flexiableadapter.viewholders.d_2

abstract class UpdatableItem<VH : d_2>(id: String) : c_2<VH>() {
    var id: String
    var title: String? = null
    var updates: Int
        protected set

    /**
     * Equality and hash use only id, so items with the same id match even when title or updates
     * differ.
     */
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
