/*
 * Turns a process's start time, which the kernel records in clock ticks since boot, into a
 * wall-clock timestamp. It parses the stat line after the command name, converts the ticks to
 * milliseconds, and adds them to an estimate of when the device booted.
 */
package com.evbebex.commonutil

import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import java.io.File

object ProcessStartTimer {

    /**
     * When the process started, in wall-clock milliseconds, from the start time in
     * /proc/<pid>/stat (clock ticks after boot). Throws when the process can't be read.
     */
    fun getStartTime(pid: Int): Long {
        val stat = File("/proc/$pid/stat").readText()
        // The name in parentheses may hold spaces; the fields after it start with the state
        // (field 3), so the start time (field 22) is the 20th of them.
        val fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ")
        val ticks = fields[19].toLong()
        // Multiplying before dividing keeps millisecond precision: 12345 ticks at 100 ticks per
        // second give 123450 ms.
        val sinceBoot = ticks * 1000L / Os.sysconf(OsConstants._SC_CLK_TCK)
        // currentTimeMillis minus elapsedRealtime estimates the wall-clock moment of boot; if the
        // wall clock is changed after the process starts, the result moves by the same amount.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime() + sinceBoot
    }
}
