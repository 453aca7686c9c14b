/*
 * Holds Rx sources built on the platform's traffic counters.
 */
package com.evbebex.cleaner.booster.rx

import android.net.TrafficStats
import android.util.Pair
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object RxSources {

    /**
     * Every second, the bytes received and sent over all networks in that second. A counter that
     * is unsupported or went back (reboot of the interface) counts as 0.
     */
    fun trafficUpdates(): Observable<Pair<Long, Long>> = Observable.defer {
        // defer gives each subscriber its own starting counts, read at subscribe time; the first
        // value comes one second later, e.g. 1000 then 1500 received bytes emit 500.
        var lastRx = TrafficStats.getTotalRxBytes()
        var lastTx = TrafficStats.getTotalTxBytes()
        Observable.interval(1, TimeUnit.SECONDS).map {
            val rx = TrafficStats.getTotalRxBytes()
            val tx = TrafficStats.getTotalTxBytes()
            val speed = Pair((rx - lastRx).coerceAtLeast(0L), (tx - lastTx).coerceAtLeast(0L))
            lastRx = rx
            lastTx = tx
            speed
        }
    }
}
