package app.util

import io.reactivex.rxjava3.core.Observable
import m1.e0.t

/**
 * Runs the work on the io scheduler and delivers on the main thread (m1.e0.t.f, the form the
 * compiled Java callers use).
 */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = t.f(this)
