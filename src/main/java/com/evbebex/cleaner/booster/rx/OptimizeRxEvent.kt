/*
 * An event carries an int type from Factory (1, 2 or 3) and, for item events, the package name;
 * typeFinish returns 1, so it cannot be told apart from boosterFinished.
 */
package com.evbebex.cleaner.booster.rx

/**
 * Progress of a run of the accessibility service, posted on the app's RxBus: each stopped package,
 * then the end of a force-stop or a cache-clearing run.
 */
class OptimizeRxEvent(private val type: Int, val packageName: String? = null) {

    fun eventType(): Int = type

    companion object Factory {
        fun boosterFinished(): Int = 1

        fun junkFinished(): Int = 2

        fun itemStopped(): Int = 3

        /**
         * The end of a force-stop run, which closes the feature screen that started it.
         */
        fun typeFinish(): Int = boosterFinished()
    }
}
