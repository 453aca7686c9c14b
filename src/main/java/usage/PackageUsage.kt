/*
 * Collects usage for one package: timing and share fields that callers fill in, and a map from pid
 * to process name that keeps insertion order. pids and processList are new lists copied from the
 * keys and values, so they line up index by index and don't change when later processes are added.
 */
package usage

import android.content.pm.ApplicationInfo

/**
 * A package seen running or recently used, with the processes found for it (one entry per pid).
 */
class PackageUsage(val uid: Int, val packageName: String) {

    var foregroundTime: Long = 0L
    var backgroundTime: Long = 0L
    /**
     * Starts at 0 and changes only when a caller sets it.
     */
    var usagePercent: Float = 0f
    /**
     * Stays null until a caller looks up and stores the package's ApplicationInfo.
     */
    var applicationInfo: ApplicationInfo? = null

    private val processes = LinkedHashMap<Int, String>()

    val pids: List<Int>
        get() = processes.keys.toList()

    val processList: List<String>
        get() = processes.values.toList()

    fun addProcess(pid: Int, processName: String) {
        // Adding a pid again replaces its name but keeps its first position, so each pid appears
        // once.
        processes[pid] = processName
    }
}
