// Stand-in for com.tinder.scarlet.lifecycle.android.AndroidLifecycle (scarlet-lifecycle-android
// 0.1.12, which no registry serves): a Scarlet lifecycle that follows a LifecycleOwner. The socket
// is started while the owner is resumed, stopped when it pauses and aborted when it is destroyed.
package com.tinder.scarlet.lifecycle.android

import android.app.Application
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.LifecycleRegistry

object AndroidLifecycle {
    private const val DEFAULT_THROTTLE_TIMEOUT_MILLIS = 100L

    @JvmStatic
    @JvmOverloads
    fun ofLifecycleOwnerForeground(
        application: Application,
        lifecycleOwner: LifecycleOwner,
        throttleTimeoutMillis: Long = DEFAULT_THROTTLE_TIMEOUT_MILLIS
    ): Lifecycle {
        val registry = LifecycleRegistry(throttleTimeoutMillis)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                androidx.lifecycle.Lifecycle.Event.ON_RESUME -> registry.onNext(Lifecycle.State.Started)
                androidx.lifecycle.Lifecycle.Event.ON_PAUSE ->
                    registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason(1000, "Paused")))
                androidx.lifecycle.Lifecycle.Event.ON_DESTROY -> {
                    registry.onNext(Lifecycle.State.Stopped.AndAborted)
                    registry.onComplete()
                }
                else -> Unit
            }
        })
        return registry
    }
}
