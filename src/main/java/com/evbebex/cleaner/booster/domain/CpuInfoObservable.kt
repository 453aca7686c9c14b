/*
 * Emits the key/value pairs parsed from /proc/cpuinfo as one list, then completes. The work runs
 * synchronously in subscribeActual on the subscribing thread. Keys are trimmed and capitalized,
 * and the excluded tags are dropped. If the file is missing or can't be read, whatever was parsed
 * so far is emitted, which may be an empty list.
 */
package com.evbebex.cleaner.booster.domain

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class CpuInfoObservable : Observable<List<Pair<String, String>>>() {

    /**
     * Set when the subscriber disposes. It is checked only before onNext, not while the file is
     * read.
     */
    private var disposed: Boolean = false
    private val excludedTags = listOf("processor", "BogoMIPS")



    override fun subscribeActual(observer: Observer<in List<Pair<String, String>>>) {
        observer.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                disposed = true
            }
        })

        val cpuInfo = mutableListOf<Pair<String, String>>()
        val cpuInfoFile = File("/proc/cpuinfo")
        if (cpuInfoFile.exists()) {
            try {
                val reader = BufferedReader(FileReader(cpuInfoFile))
                var line = reader.readLine()
                while (line != null) {
                    // Each line has the form "key : value"
                    val parts = line.split(":").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2) {
                        val key = parts[0].trim { it <= ' ' }
                        if (key !in excludedTags) {
                            val value = parts[1].trim { it <= ' ' }
                            cpuInfo.add(Pair(key.trim { it <= ' ' }.capitalize(), value))
                        }
                    }
                    line = reader.readLine()
                }
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!disposed) {
            observer.onNext(cpuInfo)
        }

        // Completion is sent even after disposal.
        observer.onComplete()
    }

    companion object {
        val instance: CpuInfoObservable
            get() {
                // Each access builds a new observable, so nothing is shared between subscribers.
                return CpuInfoObservable()
            }

        /**
         * The prefix match is case-sensitive, and keys are already capitalized. When no key
         * matches, a single ("", "") pair is emitted instead of nothing.
         */
        fun getFilteredCpuInfo(filter: String): Observable<Pair<String, String>> {
            return CpuInfoObservable()
                .flatMapIterable { it }
                .filter { it.first.startsWith(filter, false) }
                .defaultIfEmpty(Pair("", ""))
        }
    }
}
