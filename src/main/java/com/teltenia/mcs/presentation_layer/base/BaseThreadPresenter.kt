/*
 * Gives presenters two helpers that run work on a scheduler, Schedulers.io() unless another is
 * passed, and deliver results on the Android main thread. The block form wraps func in
 * Observable.fromCallable; because RxJava 2 cannot emit null, a null result is thrown as
 * NullPointerException and reaches subscribers through onError.
 */
package com.teltenia.mcs.presentation_layer.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface BaseThreadPresenter {
    fun <T> threadWrapper(observable: Observable<T>, scheduler: Scheduler = Schedulers.io()): Observable<T> {
        return observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
    }

    fun <T> threadWrapper(scheduler: Scheduler = Schedulers.io(), func: () -> T): Observable<T> {
        return Observable
            .fromCallable {
                func() ?: throw NullPointerException("Callable returned null")
            }
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
