package events

/**
 * Posted on RxBus when the ad of a slot was opened (clicked through).
 */
data class AdOpenedEvent(val slotId: String, val admobId: String)
