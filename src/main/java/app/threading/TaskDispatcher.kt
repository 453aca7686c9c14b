/*
 * Contract for running tasks on the main thread, delayed, or in background.
 */
package app.threading

interface TaskDispatcher {
    fun runOnMain(task: () -> Unit)

    fun runOnMainDelayed(delay: Long, task: () -> Unit)

    fun executeInBackground(task: () -> Unit)
}
