/*
 * Wraps the subclass's doWork so callers get a Result instead of an exception, either
 * synchronously through execute or through a MutableLiveData filled by executeInBackground.
 */
package com.evbebex.cleaner.booster.domain

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import result.Result
import app.threading.MainThreadExecutor

abstract class BaseUseCase<in P, R> {

    private val executor = MainThreadExecutor

    @Throws(RuntimeException::class, PackageManager.NameNotFoundException::class)
    protected abstract fun doWork(parameters: P): R

    fun execute(parameters: P): Result<R> {
        return try {
            Result.Success(doWork(parameters))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    fun executeAsLiveData(parameters: P): LiveData<Result<R>> {
        val result = MutableLiveData<Result<R>>()
        postResult(parameters, result)
        // Returned before the posted value arrives, so observers see nothing until the work
        // completes.
        return result
    }

    // Runs the work on the background executor and posts the outcome to the given LiveData.
    fun postResult(parameters: P, result: MutableLiveData<Result<R>>) {
        executor.executeInBackground {
            try {
                val data = doWork(parameters)
                try {
                    result.postValue(Result.Success(data))
                } catch (e: Exception) {
                    result.postValue(Result.Failure(e))
                }
            } catch (e: Exception) {
                result.postValue(Result.Failure(e))
            }
        }
    }
}
