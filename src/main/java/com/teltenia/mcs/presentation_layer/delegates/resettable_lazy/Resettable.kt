package com.teltenia.mcs.presentation_layer.delegates.resettable_lazy

/**
 * Interface created for resetting Lazy Blocks which can be reset
 * */
interface Resettable {
    /**
     * Drops the cached value so the next access computes it again.
     */
    fun reset()
}
