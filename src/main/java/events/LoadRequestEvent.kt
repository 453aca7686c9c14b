package events

/**
 * Posted on RxBus when a slot has an ad ready (failed = false).
 */
data class LoadRequestEvent(val slotId: String, val admobId: String, val failed: Boolean)
