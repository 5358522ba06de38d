/*
 * Registers one-shot lifecycle observers that run a callback on the first matching event and then
 * unregister themselves, so each registration fires its callback at most once.
 */
package com.teltenia.mcs.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

inline fun Lifecycle.addDestroyCallback(
    crossinline callback: () -> Unit
) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callback()
                removeObserver(this)
            }
        }
    })
}

inline fun Lifecycle.addDestroyAndPauseCallback(
    crossinline callback: () -> Unit
) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Pause normally comes before destroy, so this usually fires on pause. The destroy
            // check covers a lifecycle that never reached the resumed state.
            if (event == Lifecycle.Event.ON_DESTROY || event == Lifecycle.Event.ON_PAUSE) {
                callback()
                removeObserver(this)
            }
        }
    })
}
