package com.teltenia.mcs.presentation_layer.delegates.resettable_lazy

/**
 * Binds the holder to this delegate, which it joins on first read.
 */
fun <T> ResettableLazyDelegate.resettableLazy(init: () -> T): ResettableLazy<T> {
    return ResettableLazy(this, init)
}

/**
 * Holds the lazy values read since the last reset; [reset] drops all of them, so each computes
 * again on its next read.
 */
class ResettableLazyDelegate {
    private val managedDelegates = mutableListOf<Resettable>()

    fun register(managed: Resettable) {
        synchronized(managedDelegates) {
            managedDelegates.add(managed)
        }
    }

    fun reset() {
        synchronized(managedDelegates) {
            managedDelegates.forEach { it.reset() }
            managedDelegates.clear()
        }
    }
}
