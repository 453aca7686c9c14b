package com.evbebex.cleaner.booster.util

import android.app.ActivityManager
import android.content.Context
import java.io.File

object ProcessManager {

    /**
     * One running process read from /proc: its name (the command line, "package:suffix" for an
     * app's extra processes), pid and uid.
     */
    class ProcessInfo(val name: String?, val pid: Int, val uid: Int) {
        val packageName: String?
            get() = name?.substringBefore(':')?.takeIf { it.isNotEmpty() && !it.startsWith("/") }
    }

    /**
     * The processes this app may see under /proc. Since Android 7 that is only its own.
     */
    fun getRunningProcesses(): List<ProcessInfo> {
        val dirs = File("/proc").listFiles() ?: return emptyList()
        val processes = ArrayList<ProcessInfo>()
        for (dir in dirs) {
            val pid = dir.name.toIntOrNull() ?: continue
            try {
                val name = File(dir, "cmdline").readText().substringBefore('\u0000').trim()
                val uid = File(dir, "status").readLines()
                    .firstOrNull { it.startsWith("Uid:") }
                    ?.split(Regex("\\s+"))?.getOrNull(1)?.toIntOrNull() ?: continue
                processes.add(ProcessInfo(name.ifEmpty { null }, pid, uid))
            } catch (_: Exception) {
                // The process ended or is not readable.
            }
        }
        return processes
    }

    /**
     * Kills the background processes of the given packages (needs KILL_BACKGROUND_PROCESSES).
     */
    fun killProcesses(context: Context, packages: List<String>?) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        packages?.forEach { activityManager.killBackgroundProcesses(it) }
    }
}
