/*
 * One PublishSubject carries every event; observe filters with ofType, which matches subclasses
 * too.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: observers get the events of their type posted after they subscribe.
 */
object RxBus {

    /**
     * toSerialized lets post be called from several threads at once.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> observe(type: Class<T>): Observable<T> = bus.ofType(type)
}
