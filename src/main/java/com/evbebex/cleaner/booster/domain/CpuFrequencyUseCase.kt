/*
 * Reads the current, minimum and maximum frequency of each CPU core from the Linux cpufreq files
 * under sysfs and returns one CpuCore per core. The number of cores comes from the runtime's
 * processor count. Values are read in kHz and divided down to MHz. Min and max ranges are cached
 * per core index in this instance, so later calls only re-read the current frequency.
 */
package com.evbebex.cleaner.booster.domain

import android.content.Context
import com.evbebex.cleaner.booster.model.CpuCore
import javax.inject.Inject
import java.io.File
import java.io.FileFilter
import java.io.RandomAccessFile
import java.util.regex.Pattern

class CpuFrequencyUseCase @Inject constructor() : BaseUseCase<Context, List<CpuCore>>() {
    /**
     * Core index to (min, max) in MHz. Only successful reads are stored, so a core whose range
     * failed is tried again on the next call.
     */
    private val minMaxFreqMap = mutableMapOf<Int, Pair<Int, Int>>()

    override fun doWork(parameters: Context): List<CpuCore> {
        return readCoreFrequencies()
    }

    private fun readCoreFrequencies(): List<CpuCore> {
        val coreCount = getCoreCount()
        val cores = mutableListOf<CpuCore>()
        for (i in 0 until coreCount) {
            val core = readCoreInfo(i)
            if (core != null) {
                cores.add(core)
            }
        }
        return cores
    }

    private fun countCpuCores(): Int {
        val files: Array<File>? = File("/sys/devices/system/cpu/").listFiles(FileFilter { file ->
            isCpuDirectory(file)
        })
        return files?.size ?: 0
    }

    private fun readCoreInfo(core: Int): CpuCore? {
        val freqFile = "/sys/devices/system/cpu/cpu${core}/cpufreq/scaling_cur_freq"
        // Current frequency stays 0 when it cannot be read
        var freq = 0L
        try {
            val reader = RandomAccessFile(freqFile, "r")
            // The sysfs value is in kHz, so 1804800 becomes 1804. Integer division drops the
            // remainder.
            freq = reader.use { it.readLine().toLong() / 1000 }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if(minMaxFreqMap.containsKey(core)) {
                val freqRange = minMaxFreqMap[core]
                return CpuCore(core, freq.toInt(), freqRange!!.first, freqRange.second)
            } else {
                val freqRange = readFrequencyRange(core)
                if(freqRange!= null) {
                    return CpuCore(core, freq.toInt(), freqRange.first, freqRange.second)
                } else {
                    // The core is still reported, with 0 for min and max, when its range files
                    // can't be read.
                    return CpuCore(core, freq.toInt(), 0, 0)
                }
            }
        } catch (e: Exception) {
            // A null result makes readCoreFrequencies leave this core out of the list.
            return null
        }
    }

    private fun readFrequencyRange(core: Int): Pair<Int, Int>? {
        val minFreqFile = "/sys/devices/system/cpu/cpu${core}/cpufreq/cpuinfo_min_freq"
        val maxFreqFile = "/sys/devices/system/cpu/cpu${core}/cpufreq/cpuinfo_max_freq"
        try {
            val minReader = RandomAccessFile(minFreqFile, "r")
            val minFreq = minReader.use { it.readLine().toLong()/1000 }

            val maxReader = RandomAccessFile(maxFreqFile, "r")
            val maxFreq = maxReader.use { it.readLine().toLong()/1000 }

            // Caches the pair and returns it from inside also, so the return null below is reached
            // only after an exception.
            Pair(minFreq.toInt(), maxFreq.toInt()).also {
                minMaxFreqMap[core] = it
                return it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun getCoreCount(): Int {
        return Runtime.getRuntime().availableProcessors()
    }

    private fun isCpuDirectory(file: File): Boolean {
        val pattern: Pattern = Pattern.compile("cpu[0-9]+")
        return pattern.matcher(file.name).matches()
    }


}
