/*
 * Drives the ZNI detail screen: it loads one task along with the current user's login, shows the
 * task, and builds the ratings, linked-task and access-request sections from it. The loaded or
 * live-updated ZniModel is kept in zniModel, and the message-button handlers read it, so they show
 * an error until data has arrived. Live updates arrive through ZniUpdateListener, which is
 * registered on first attach and removed on destroy, and they go through the same updateView path
 * as the first load. Click handlers either navigate through router, open a view dialog, or send an
 * access request and report the outcome as a popup.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.libs.uikit.popup.message.PopupMessage
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniFieldsModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniRatingValuesModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniUpdateListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.rating.RatingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.webview.ZniWebViewFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

/**
 * Both constructor values are fixed for the presenter's life; a null zniId means no detail load is
 * started and live updates are not filtered by id.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
@InjectViewState
class ZniDetailPresenter(
    private val zniId: String?,
    private val zniType: ZniType
) : BasePresenter<ZniDetailView>(), ZniUpdateListener {

    /**
     * Holds the latest task from either the first load or a live update; it stays null until one
     * arrives, and the message-button handlers check for that.
     */
    private var zniModel: ZniModel? = null
    /**
     * Set only in the load's zip combiner, so it is null for any updateView call that runs before
     * the first load emits.
     */
    private var currentUserLogin: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Загрузите детальную информацию о ЗНИ по идентификатору
        zniId?.let {
            loadDetailZni(it)
        }
        // The listener is registered after the load has started; onDestroy removes it again, so
        // updates stop reaching this presenter once it is destroyed.
        zniStatusesManager.registerZniUpdateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        zniStatusesManager.unRegisterZniUpdateListener(this)
    }

    // Обновление данных в реальном времени
    override fun updateZniStatus(zniModel: ZniModel) {
        // A live update for this task replaces the stored zniModel and redraws the screen. Each
        // call adds new disposables for the three sections.
        if (zniId != null && zniModel.id != zniId) return
        // With zniId null the guard above lets every update through; storing the model here lets
        // the message buttons read the newest roles.
        this.zniModel = zniModel
        updateView(zniModel = zniModel)
    }

    fun onZniRatingClick(zniModel: ZniModel) {
        viewState.onRatingButtonClick(zniModel)
    }

    //Навигация на экран связанных ЗНИ
    fun onLinkedTaskClick(linkedTask: ZniLinkedTask) {
        // A linked task with no fields or no type opens as a ZNI screen.
        router.navigateTo(
            ZniDetailFragment.getScreen(
                zniStatusId = linkedTask.id,
                zniType = linkedTask.fields?.zniType ?: ZniType.ZNI
            )
        )
    }

    // Метод для показа диалога обратной связи
    fun onAssigneeMessageButtonClick() {
        // Before any model is loaded all three values are null, so the generic error is shown
        // instead of the dialog.
        val target = zniModel?.zniFields?.assigneeRole
        val key = zniModel?.key
        val id = zniModel?.id
        // Проверка, чтобы убедиться, что роль, ключ и идентификатор доступны
        if (target != null && key != null && id != null) {
            viewState.showMessageInputDialog(target, key, id)
        } else {
            viewState.showMessage(getString(R.string.err_unknown))
        }
    }

    fun onMbrMessageButtonClick() {
        // Same flow as the assignee button, but the dialog targets the mbr role.
        val target = zniModel?.zniFields?.mbrRole
        val key = zniModel?.key
        val id = zniModel?.id
        // Проверка, чтобы убедиться, что роль, ключ и идентификатор доступны
        if (target != null && key != null && id != null) {
            viewState.showMessageInputDialog(target, key, id)
        } else {
            viewState.showMessage(getString(R.string.err_unknown))
        }
    }

    //Открыть экран рейтинга
    fun openZniEstimateAdapter(role: ZniRoles, statusModel: ZniModel) {
        router.navigateTo(RatingFragment.getScreen(role, statusModel))
    }

    fun onZniKeyClick(urlTask: String) {
        // Without an OAuth token, an empty token string is passed to the web view screen.
        router.navigateTo(
            ZniWebViewFragment.getScreen(
                url = urlTask,
                token = userManager.oauthToken?.accessToken ?: ""
            )
        )
    }

    fun onCertificateButtonClick(): Boolean {
        // Always returns true after navigating to the ZNI onboarding screen.
        router.navigateTo(OnBoardingFragment.getScreen(OnBoardingType.ZNI))
        return true
    }

    fun onAccessRequestClick(projectData: ZniProjectData) {
        // A missing project key or issueId is sent as an empty string.
        addDisposable(threadWrapper {
            zniStatusesManager.doAccessRequest(
                projectData.key ?: "",
                projectData.issueId ?: ""
            )
        }.subscribe({ response: ApiResponse<Unit> ->
            if (response.isSuccessful && response.value != null) {
                // Success needs both a successful response and a non-null value; anything else
                // shows the failure popup with ERROR status.
                viewState.showPopup(getString(R.string.access_requested))
            } else {
                response.error
                viewState.showPopup(getString(R.string.could_not_send_request), PopupMessage.Status.ERROR)
            }
        }) { throwable: Throwable ->
            viewState.showPopup(
                message = throwable.localizedMessage
                    ?: getString(R.string.could_not_send_request),
                status = PopupMessage.Status.ERROR
            )
        })
    }


    private fun loadDetailZni(zniId: String) {
        // The zip emits once, after both callables have returned; each source turns its own
        // exception into a 500 error ApiResponse, so one failed call never cancels the other.
        addDisposable(
            Observable.zip(
                Observable.fromCallable {
                    zniStatusesManager.getDetailZniStatus(
                        zniId,
                        zniType
                    )
                }
                    .onErrorReturn { throwable ->
                        val message = throwable.message ?: "Unknown error"
                        val mediaType = "application/json".toMediaTypeOrNull()
                        val responseBody = message.toResponseBody(mediaType)
                        // For example, if getDetailZniStatus throws with message "timeout", the
                        // chain carries an unsuccessful 500 response with that text as body, and
                        // the subscriber takes its else branch.
                        ApiResponse(Response.error(500, responseBody))
                    },
                Observable.fromCallable { userManager.me }
                    .onErrorReturn { throwable ->
                        val message = throwable.message ?: "Unknown error"
                        val mediaType = "application/json".toMediaTypeOrNull()
                        val responseBody = message.toResponseBody(mediaType)
                        // A failed user lookup still lets the task through, because the combiner
                        // returns result whatever userResponse holds.
                        ApiResponse(Response.error(500, responseBody))
                    }
            ) { result, userResponse ->
                // Запоминаем логин текущего пользователя
                val user: User? = userResponse.value
                // Assigned before the subscriber calls updateView, so showInfo receives the login
                // from this same load.
                currentUserLogin = user?.loginAd
                // Возвращаем результат загрузки ЗНИ
                result
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, clearing any earlier error state and
                    // showing progress; doAfterTerminate hides progress after either outcome.
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        // Сохраняем данные ЗНИ и обновляем экран
                        zniModel = response.value
                        // The stored model is what the message-button handlers read afterwards.
                        zniModel?.let { model -> updateView(model) }
                    } else {
                        // Обработка ошибок
                        viewState.showError(getHandledMessage(response.error))
                        // Error responses, including the 500 responses built upstream, show a
                        // message from getHandledMessage and reveal the error state.
                        viewState.setErrorVisibility(true)
                    }
                }, { throwable ->
                    // Обработка ошибок при подписке
                    viewState.showError(
                        throwable.localizedMessage ?: getString(R.string.default_error_message)
                    )
                    // Exceptions thrown inside either callable never reach here, since
                    // onErrorReturn converts them upstream; this branch covers errors raised later
                    // in the chain.
                    viewState.setErrorVisibility(true)
                })
        )
    }


    private fun updateView(zniModel: ZniModel) {
        // showInfo receives the whole model first; the three sections below are each built in
        // their own subscription tracked by addDisposable.
        viewState.showInfo(zniModel, currentUserLogin, zniType)

        //Настройка списка оценок
        if (zniModel.zniFields.getStatusType() == ZniStatus.DONE && zniModel.zniFields.zniType == ZniType.ZNI) //Доступ к оценке есть, если задача завершена и это ЗНИ
            // For other statuses or types, showRatings is not called.
            settingEstimateAdapter(zniModel)


        //настройка списка связанных ЗНИ
        settingLinkedListAdapter(zniModel)

        //настройка списка на предоставление доступа
        settingAccessRequestAdapter(zniModel)
    }

    /**
     * Builds at most two entries from the model passed in: a RatingValues entry when any of the
     * three ratings is set, and a NotRated entry when estimating is available.
     */
    private fun settingEstimateAdapter(zniModel: ZniModel) {
        addDisposable(
            threadWrapper { zniModel }
                .map { model -> // метод для преобразования данных
                    val ratings: MutableList<ZniShowRatingModel> = ArrayList()

                    // Добавляем значения оценок, если хотя бы одна из них не равна null
                    if (model.zniFields.costRating != null || model.zniFields.timeRating != null || model.zniFields.qualityRating != null) {
                        // Example: timeRating 4 with cost and quality both null still adds one
                        // RatingValues entry holding all three values, nulls included.
                        ratings.add(
                            ZniShowRatingModel.RatingValues(
                                ZniRatingValuesModel(
                                    model.zniFields.timeRating,
                                    model.zniFields.qualityRating,
                                    model.zniFields.costRating
                                )
                            )
                        )
                    }

                    // Определяем строку для отображения в зависимости от наличия оценок
                    val rating =
                        if (ratings.isNotEmpty()) getString(R.string.no_your_valuation) else getString(
                            R.string.no_ratings_yet
                        )

                    // Добавляем информацию о доступности оценки
                    if (model.isAvailableEstimate) {
                        // The NotRated entry carries the label chosen above, no_your_valuation
                        // when a rating entry exists and no_ratings_yet otherwise, so a rated task
                        // that is open for estimating yields two items.
                        ratings.add(ZniShowRatingModel.NotRated(rating, model))
                    }

                    // Возвращаем итоговый список в виде неизменяемого списка
                    ratings.toList()
                }
                .subscribe({ showRatingModels -> // onNext обратный вызов
                    // Проверяем, не пустой ли список
                    if (showRatingModels.isNotEmpty()) {
                        // With no ratings and no available estimate the list is empty and
                        // showRatings is not called.
                        viewState.showRatings(showRatingModels)
                    }
                }) { throwable -> // onError обратный вызов
                    viewState.showError(
                        throwable.localizedMessage ?: getString(R.string.default_error_message)
                    )
                }
        )
    }


    /**
     * Списки из ЗНИ и USER_STORY
     */
    private fun settingLinkedListAdapter(zniModel: ZniModel) {
        addDisposable(
            threadWrapper { zniModel.zniFields }
                .subscribe({ fields ->
                    val targetZniType = when (fields.zniType) {
                        // ZNI and USER_STORY each show the linked tasks of the other type; any
                        // other type, null included, gives a null target.
                        ZniType.ZNI -> ZniType.USER_STORY
                        ZniType.USER_STORY -> ZniType.ZNI
                        else -> null
                    }
                    // A null task type is passed to the view as ZNI, while the filter still uses
                    // the null target.
                    viewState.updateLinkedTasks(
                        getTargetLinkedTasks(fields, targetZniType),
                        fields.zniType ?: ZniType.ZNI
                    )
                }) {
                    viewState.showError(
                        it.localizedMessage ?: getString(R.string.default_error_message)
                    )
                }
        )
    }

    private fun getTargetLinkedTasks(
        model: ZniFieldsModel,
        targetZniType: ZniType?
    ): List<ZniLinkedTask> {
        // A null linkedTasks gives an empty list; with a null target, only linked tasks whose
        // fields or type are null pass the filter.
        return model.linkedTasks?.filter {
            it.fields?.zniType == targetZniType
        } ?: emptyList()
    }


    /**
     * Список с проектами, на которые пользователь может запросить доступ
     */
    private fun settingAccessRequestAdapter(zniModel: ZniModel) {
        addDisposable(
            threadWrapper { zniModel.zniFields }
                .subscribe({ zniFieldsModel ->
                    val zniType = zniFieldsModel.zniType
                    val projectsWithoutAccess = zniFieldsModel.projectsWithoutAccess
                    // The section is shown only for a non-empty list; when the list is null or
                    // empty the view is not called, and a null task type is shown as ZNI.
                    if (!projectsWithoutAccess.isNullOrEmpty()) {
                        viewState.showAccessRequestSection(projectsWithoutAccess, zniType ?: ZniType.ZNI)
                    }
                }) { throwable ->
                    viewState.showError(
                        throwable.localizedMessage ?: getString(R.string.default_error_message)
                    )
                })
    }
}
