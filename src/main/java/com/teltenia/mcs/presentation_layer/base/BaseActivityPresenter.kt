/*
 * Base presenter for activities that registers itself as an app review source while it lives. On
 * request, it checks whether a review may be shown, asks the view to run the flow and records
 * completion on an IO thread. It also gives subclasses two sync observables to subscribe to: one
 * runs several dictionary and count loads, the other syncs services with push options.
 */
package com.teltenia.mcs.presentation_layer.base

import android.util.Log
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseActivityPresenter<View : BaseActivityView> : BasePresenter<View>(), AppReviewSource {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppReviewHelper.register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps AppReviewHelper from holding this presenter
        // after it is destroyed.
        AppReviewHelper.unregister(this)
        super.onDestroy()
    }

    // Запрос обзор
    override fun requestAppReview() {
        // Errors from the availability check are only logged, so a failed check just means no
        // prompt is shown.
        val disposable = singleWrapper { appReviewManager.isReviewRequestAvailable() }
            .subscribe(
                { shouldShow ->
                    if (shouldShow) {
                        viewState.launchReviewFlow { onAppReviewComplete() }
                    }
                },
                { e -> Log.e("requestAppReview", "Ошибка при запросе доступности обзора приложения: ${e.message}") }
            )
        addDisposable(disposable)
    }

    private fun onAppReviewComplete() {
        // Review request info is updated only after the view reports that the flow finished, not
        // when the check returned true.
        runOnIoThread { appReviewManager.updateReviewRequestsInfo() }
    }

    // Запрос данных необходимых для работы фоново в приложенияе, например синхронизация словарей
    protected fun synchronizeAdditionalData(): Observable<Unit> {
        return zipThreads(listOf(
            { pushManager.getUnviewedPushCount() },
            { feedManager.loadCommunityDirectories() },
            { hazardStatementManager.loadHazardTypes() },
            { hazardStatementManager.loadEliminationReasons() },
            { vacationManager.getVacationStatusesRemote() },
        ))
    }

    // Получения данных о сервисах и разрешении на отправку пушей. Операция выполняется только при успешном получении данных с сервера.
    protected fun synchronizeServicesData(): Observable<Unit> {
        // Observable.zip pairs the two results in order and keeps only the push options; an error
        // in either load ends the chain.
        return Observable.zip(
            threadWrapper { servicesManager.syncServicesData() },
            threadWrapper { pushManager.loadServicePushOptions() }
        ) { _, serviceOptionsResponse ->
            serviceOptionsResponse
        }.flatMap { serviceOptionsResponse ->
            if (serviceOptionsResponse.isSuccessful()) {
                threadWrapper {
                    pushManager.syncAllowedNotificationsToServiceDatabase(
                        serviceOptionsResponse.value ?: listOf()
                    )
                }
            } else {
                // When the push options request was not successful, notification settings are left
                // as they are and a single Unit is still emitted.
                Observable.just(Unit)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
