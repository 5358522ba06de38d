/*
 * Serves as the base for MVP presenters: it runs lambdas on RxJava schedulers, converts API errors
 * to display text and exposes app resources and managers taken from the application component.
 * Each lambda runs on an io, new-thread or main scheduler, and its result or error is delivered on
 * the Android main thread. The runOn helpers and postDelayed subscribe by themselves and register
 * the subscription in one shared composite. singleWrapper, threadWrapper and zipThreads return a
 * stream that the caller must subscribe to and keep track of. The composite is cleared in
 * onDestroy, which cancels every registered subscription together.
 */
package com.teltenia.mcs.presentation_layer.base

import android.annotation.SuppressLint
import android.util.Log

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.arellomobile.mvp.MvpPresenter
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.domain_layer.network.api_response.ApiError

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
abstract class BasePresenter<View : BaseView> : MvpPresenter<View>() {
    /**
     * Holds the subscriptions registered through addDisposable, the runOn helpers and postDelayed,
     * so onDestroy can stop all their callbacks at once.
     */
    private val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun clearDisposables() {
        // clear disposes every held subscription, pending postDelayed timers included, but leaves
        // the composite open for new additions.
        compositeDisposable.clear()
    }

    /**
     * Оборачивает функцию для переноса её выполнения в фоновый поток.
     *
     * @param func Функция, которую нужно выполнить в фоновом потоке.
     * @return Обертка над функцией, которую можно выполнить в фоновом потоке.
     */
    protected fun <T> singleWrapper(
        scheduler: Scheduler = Schedulers.io(),
        func: () -> T
    ): Single<T> {
        return Single.fromCallable {
            // RxJava 2 does not accept null as a value, so a null result becomes an explicit
            // NullPointerException that reaches the subscriber's error callback.
            func() ?: throw NullPointerException("Callable returned null")
        }
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun <T> threadWrapper(
        scheduler: Scheduler = Schedulers.io(),
        func: () -> T
    ): Observable<T> {
        // Emits func's result once and then completes; what happens with the value is left to
        // whoever subscribes.
        return Observable.fromCallable {
            func()
        }
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun runOnMainThread(func: () -> Unit) {
        // With the main-thread scheduler, both the call and the result delivery happen on the main
        // thread, and func is posted to run later rather than inline.
        val disposable = threadWrapper(scheduler = AndroidSchedulers.mainThread()) {
            func()
        }.subscribe(
            {
                // Действие при успешном завершении
            },
            { error ->
                Log.e("runOnMainThread", "Ошибка: ${error.message}")
                // A failure in func is only logged here and is not passed back to the caller.
                error.printStackTrace()
            }
        )

        addDisposable(disposable)
    }

    protected fun runOnNewThread(func: () -> Unit) {
        // Schedulers.newThread starts a fresh thread for each call, whereas runOnIoThread uses the
        // io scheduler's pooled threads.
        val disposable = threadWrapper(scheduler = Schedulers.newThread()) {
            func()
        }.subscribe(
            {
                // Действие при успешном завершении
            },
            { error ->
                Log.e("runOnNewThread", "Ошибка: ${error.message}")
                error.printStackTrace()
            }
        )

        addDisposable(disposable)
    }

    protected fun runOnIoThread(func: () -> Unit) {
        val disposable = threadWrapper(scheduler = Schedulers.io()) {
            func()
        }.subscribe(
            {
                // Действие при успешном завершении
            },
            { error ->
                Log.e("runOnIoThread", "Ошибка: ${error.message}")
                error.printStackTrace()
            }
        )

        addDisposable(disposable)
    }

    /**
     * The timer waits on RxJava's default computation scheduler, so subscribeOn(io) only affects
     * where the subscription starts, and observeOn runs func on the main thread. A timer still
     * pending when the disposables are cleared never fires: postDelayed(500) followed by onDestroy
     * 200 ms later skips func.
     */
    protected fun postDelayed(timeInMillis: Long, func: () -> Unit) {
        compositeDisposable.add(
            Completable
                .timer(timeInMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        func.invoke()
                    },
                    { e ->
                        Log.e(
                            "postDelayed",
                            "Ошибка при выполнении функции: ${e.message}"
                        )
                        e.printStackTrace()
                    }
                )
        )
    }

    /**
     * Объединение работы нескольких функций.
     * @param scheduler Поток, в котором выполняется функция.
     * @param functions Множество функций, которые нужно выполнить.
     * @return Обертка над Rx подпиской, которые выполняется в заданном потоке.
     */
    protected fun zipThreads(
        functions: List<() -> Any>,
        scheduler: Scheduler = Schedulers.io()
    ): Observable<Unit> {
        // Преобразуем список функций в список Observable.
        val functionsList = functions.map { function ->
            Observable.fromCallable { function() }
        }

        // fromCallable sources are synchronous, so zip subscribes to them one after another on the
        // scheduler thread, and the functions run in list order, not in parallel. The zipper
        // discards their results and emits Unit once every function has returned. The first
        // exception ends the stream and is logged by doOnError before it reaches the subscriber.
        // An empty list completes without emitting. The caller subscribes and keeps the
        // disposable.
        return Observable
            .zip(functionsList) {
                // В конце работы потоков вернётся unit.
            }
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error ->
                Log.e("zipThreads", "Ошибка при выполнении потоков: ${error.message}")
            }
    }

    /**
     * These lookups go through App.instance, so they work without an attached view or activity.
     */
    protected fun getString(@StringRes stringRes: Int): String = App.instance.getString(stringRes)

    protected fun getString(@StringRes stringRes: Int, intValue: Int): String =
        App.instance.getString(stringRes, intValue)

    protected fun getString(@StringRes stringRes: Int, stringValue: String): String =
        App.instance.getString(stringRes, stringValue)

    /**
     * quantity is passed twice: first to choose the plural form, then as the format argument. For
     * quantity 5, the form for 5 is chosen and its placeholder is filled with 5.
     */
    protected fun getQuantityString(@PluralsRes id: Int, quantity: Int): String {
        return App.instance.resources.getQuantityString(
            id,
            quantity,
            quantity
        )
    }

    protected val resources get() = App.instance.resources
    protected fun getDrawable(@DrawableRes drawableRes: Int) =
        ContextCompat.getDrawable(App.instance, drawableRes)

    /**
     * Each getter reads App.router or App.appComponent again on every access, and nothing is
     * cached in the presenter. Getters without protected are reachable from outside subclasses as
     * well.
     */
    val router get() = App.router
    val photoManager get() = App.appComponent.photoManager
    protected val userManager get() = App.appComponent.userManager
    protected val qrWorkManager get() = App.appComponent.qrWorkManager
    protected val qrInspectionManager get() = App.appComponent.qrInspectionManager
    protected val feedManager get() = App.appComponent.feedManager
    protected val hardwareMalfunctionManager get() = App.appComponent.hardwareMalfunction
    protected val employeeManager get() = App.appComponent.employeeManager
    val employeeServiceManager get() = App.appComponent.employeeServiceManager
    protected val vacationManager get() = App.appComponent.vacationManager
    protected val alertServiceManager get() = App.appComponent.alertServiceManager
    /**
     * Sets the JVM getter name to getPPEManager instead of the default getPpeManager.
     */
    @get:JvmName("getPPEManager")
    protected val ppeManager get() = App.appComponent.getPPEManager()
    protected val ideasManager get() = App.appComponent.ideasManager
    protected val surveyManager get() = App.appComponent.surveyManager
    protected val eventManager get() = App.appComponent.eventManager
    protected val deepLinkManager get() = App.appComponent.deepLinkManager
    protected val hazardStatementManager get() = App.appComponent.hazardStatementManager
    protected val laborAndFireSafetyManager get() = App.appComponent.laborAndFireSafetyManager
    protected val syncManager get() = App.appComponent.syncManager
    protected val notificationManager get() = App.appComponent.notificationManager
    protected val feedbackManager get() = App.appComponent.feedbackManager
    protected val usefulLinksManager get() = App.appComponent.usefulLinksManager
    protected val businessTripsManager get() = App.appComponent.businessTripsManager
    protected val certificatesManager get() = App.appComponent.certificatesManager
    protected val hrConsultationManager get() = App.appComponent.hrConsultationManager
    val workplacesBookingManager get() = App.appComponent.workplacesBookingManager
    protected val vaccinationManager get() = App.appComponent.vaccinationManager
    protected val webSocketIOManager get() = App.appComponent.webSocketIOManager
    protected val environmentControlManager get() = App.appComponent.environmentControlManager
    protected val discrepancyFilterManager get() = App.appComponent.discrepancyFilterManager
    protected val actsFilterManager get() = App.appComponent.actsFilterManager
    protected val zniStatusesManager get() = App.appComponent.zniStatusesManager
    protected val zniSearchManager get() = App.appComponent.zniSearchManager
    protected val tooltipManager get() = App.appComponent.tooltipManager
    protected val appReviewManager get() = App.appComponent.appReviewManager
    val foodManager get() = App.appComponent.foodManager
    protected val servicesManager get() = App.appComponent.servicesManager
    protected val themeManager get() = App.appComponent.themeManager
    protected val checkUpdatesManager get() = App.appComponent.checkUpdatesManager
    protected val systemInfoManager get() = App.appComponent.systemInfoManager
    val pushManager get() = App.appComponent.pushManager
    protected val docManager get() = App.appComponent.docManager
    protected val aiManager get() = App.appComponent.aiManager
    protected val webSocketAiServiceFactory get() = App.appComponent.webSocketAiServiceFactory
    protected val webSocketAiManager get() = App.appComponent.webSocketAiManager
    val database get() = App.appComponent.database
    protected val staffAvailabilityManager get() = App.appComponent.staffAvailabilityManager
    protected val appSettingsManager get() = App.appComponent.appSettingsManager

    /**
     * Функция возвращает сообщение об ошибке в зависимости от типа ошибки
     */
    protected fun ApiError?.getHandledMessage(): String {
	    // For AppExtendedError, description is used unless it is null, blank or the literal text
	    // "null", in which case title is used; for example, description "null" with title
	    // "Timeout" yields "Timeout". Every other error, and a null receiver, yields
	    // displayMessage or null.
	    val desc = when (this) {
		is ApiError.AppExtendedError -> {
		    if (description.isNullOrBlank() || description == "null") {
			title
		    } else {
			description
		    }
		}
		else -> this?.displayMessage
	    }
	    // A second check covers a missing title or displayMessage: null, empty or "null" all fall
	    // back to the err_unknown string.
	    return if (desc.isNullOrEmpty() || desc == "null") {
		getString(R.string.err_unknown)
	    } else {
		desc
	    }
	}

    /**
     * On the JVM, the extension above also compiles to getHandledMessage(ApiError), so this
     * overload needs a different JVM name to avoid a signature clash.
     */
    @JvmName("handledMessageOf")
    protected fun getHandledMessage(error: ApiError?): String = error.getHandledMessage()

    /** An answer's error message, absent when the answer has no error (a success without a body): shown if there is one. */
    protected fun BaseFragmentView.showMessage(message: String?) {
        // A null message is ignored silently; a non-null one is passed on, smart-cast to String.
        if (message != null) showMessage(message)
    }

    /**
     * super.onDestroy runs first, and then every pending subscription and timer is disposed so
     * none of them calls back into the destroyed presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearDisposables()
    }
}
