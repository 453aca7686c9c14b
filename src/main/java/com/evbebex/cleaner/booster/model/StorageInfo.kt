/*
 * Two byte counts for one storage volume: its total and its available space.
 */
package com.evbebex.cleaner.booster.model

data class StorageInfo(val totalBytes: Long, val availableBytes: Long)
