/*
 * Lets a visible fragment claim a back press; true means handled.
 */
package com.evbebex.cleaner.booster.ui.base

interface BackPressHandler {

  fun consumeBack(): Boolean

}
