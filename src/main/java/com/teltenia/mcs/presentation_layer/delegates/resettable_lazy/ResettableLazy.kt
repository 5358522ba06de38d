package com.teltenia.mcs.presentation_layer.delegates.resettable_lazy

import kotlin.reflect.KProperty

/**
 * Class for Lazy Delegate which can be reset and initializes again on access to it
 * */
class ResettableLazy<T>(val delegate: ResettableLazyDelegate,
                        val init: () -> T
) : Resettable {

    /**
     * Volatile so a reset on one thread is seen by readers on other threads.
     */
    @Volatile
    var lazyHolder: Lazy<T> = makeInitBlock()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazyHolder.value

    override fun reset() {
        lazyHolder = makeInitBlock()
    }

    private fun makeInitBlock() = lazy {
        // Registration runs on every first read after a reset, so only holders actually read get
        // registered.
        delegate.register(this)
        init()
    }

}
