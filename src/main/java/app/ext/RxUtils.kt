/*
 * Disposes a nullable Disposable only if it is not already disposed.
 */
package app.ext

import io.reactivex.disposables.Disposable

fun Disposable?.disposeIfActive() {
    if (this != null && !isDisposed) {
        dispose()
    }
}
