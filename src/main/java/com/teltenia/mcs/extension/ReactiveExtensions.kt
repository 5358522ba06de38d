/*
 * Runs a side-effect action when the Single either succeeds or fails.
 */
package com.teltenia.mcs.extension

import io.reactivex.Single

fun <T> Single<T>.doOnResult(action: () -> Unit): Single<T> = this
    .doOnSuccess { action() }
    .doOnError { action() }
