/*
 * Wraps the list of slots; the list itself may be null, which callers must handle apart from an
 * empty list.
 */
package model

data class AdUnitList(val slots: List<AdSlotModel>?)
