/*
 * A slot can be made from its id alone because admob defaults to null, and data-class equality
 * compares both the id and the nested unit.
 */
package model

/**
 * One ad slot: the app's slot name and the AdMob unit that fills it.
 */
data class AdSlotModel(val slotId: String, val admob: Admob? = null) {

    /**
     * The unit id sits one level down, so reading it takes slot.admob?.unitId.
     */
    data class Admob(val unitId: String)
}
