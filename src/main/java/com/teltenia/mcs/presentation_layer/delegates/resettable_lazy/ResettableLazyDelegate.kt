package com.teltenia.mcs.presentation_layer.delegates.resettable_lazy

/**
 * Binds the holder to this delegate, which it joins on first read.
 */
fun <T> ResettableLazyDelegate.resettableLazy(init: () -> T): ResettableLazy<T> {
    return ResettableLazy(this, init)
}
