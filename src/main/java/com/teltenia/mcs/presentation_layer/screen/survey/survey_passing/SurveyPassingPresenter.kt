/*
 * Runs the survey-passing screen. It shows a survey that was passed in, or fetches one by id, and
 * keeps an answers request in step with the user's choices. It sends that request when the user
 * finishes. The request built in displayData is the shared state: onAnswersChanged writes into it,
 * the finish button is enabled only while it is valid, and sendRequest posts it. Every network
 * call is registered with addDisposable, and loading and sending each turn on the progress
 * indicator.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_passing

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion
import com.teltenia.mcs.data_layer.request_body.SendSurveyAnswersRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.survey.survey_completed.SurveyCompletedFragment

@InjectViewState
class SurveyPassingPresenter(
    surveyId: String?,
    private val pushId: String?,
    survey: Survey?
) : BaseFragmentPresenter<SurveyPassingView>() {

    /**
     * Stays null until displayData runs, or if fromSurvey returns null; either way the finish
     * button stays disabled and sending does nothing.
     */
    private var request: SendSurveyAnswersRequest? = null

    /**
     * A survey passed in skips the network; otherwise it is loaded by surveyId.
     */
    init {
        this.viewState.setErrorVisibility(false)

        if (survey != null) {
            this.displayData(survey)
        } else {
            this.loadData(surveyId)
        }
    }

    private fun loadData(surveyId: String?) {
        // A null or empty id cannot be fetched, so the error panel appears and progress never
        // starts.
        if (surveyId.isNullOrEmpty()) {
            this.viewState.setError(getString(R.string.err_unknown))
            this.viewState.setErrorVisibility(true)
            return
        }
        this.viewState.setProgressVisibility(true)
        if (this.pushId.isNullOrEmpty()) {
            // Если нет нотификации, то сразу запрашиваем опрос
            addDisposable(this.threadWrapper { this.surveyManager.getSurvey(surveyId) }
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        this.dataReceived(response)
                    } else {
                        // A failed response shows a message, not the error panel, and falls back
                        // to generic text when the server gave none.
                        this.viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                        this.viewState.setProgressVisibility(false)
                    }
                }, { e ->
                    this.viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
                    this.viewState.setProgressVisibility(false)
                }))
        } else {
            // Если есть нотификация - сначала запрашиваем ее данные, затем запрашиваем опрос
            addDisposable(this.threadWrapper { this.pushManager.getPushData(this.pushId!!) }
                .subscribe({ response ->
                    addDisposable(this.threadWrapper { this.surveyManager.getSurvey(surveyId) }
                        .subscribe({ innerResponse ->
                            if (innerResponse.isSuccessful) {
                                this.dataReceived(innerResponse)
                            } else {
                                this.viewState.showMessage(innerResponse.error?.displayMessage ?: getString(R.string.err_unknown))
                                this.viewState.setProgressVisibility(false)
                            }
                        }, { e ->
                            this.viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
                            this.viewState.setProgressVisibility(false)
                        }))
                }, { e ->
                    this.viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
                    // If the push-data call fails, the chain stops here and the survey is never
                    // requested. On success the push response itself is never read.
                    this.viewState.setProgressVisibility(false)
                }))
        }
    }

    /**
     * A successful response can still carry no survey; the error panel then shows the server
     * message, which may be null.
     */
    private fun dataReceived(responseSurvey: ApiResponse<Survey>) {
        if (responseSurvey.isSuccessful && responseSurvey.value != null) {
            this.displayData(responseSurvey.value)
            this.viewState.setErrorVisibility(false)
        } else {
            this.viewState.setProgressVisibility(false)
            this.viewState.setError(responseSurvey.error?.displayMessage)
            this.viewState.setErrorVisibility(true)
        }
        // Runs in both branches, so the progress started in loadData always ends here.
        this.viewState.setProgressVisibility(false)
    }

    private fun displayData(survey: Survey) {
        this.request = SendSurveyAnswersRequest.fromSurvey(survey)

        this.viewState.setSurveyInfo(getString(R.string.survey), survey.title ?: "")

        // Сортируем вопросы
        val questions = survey.questions
        // Orders questions by each one's sort value, so sort values 3, 1, 2 become 1, 2, 3, with
        // ties kept in order. The sorted list replaces the list on the survey object itself.
        survey.questions = questions?.sortedBy { it.sort }

        // Обновляем список вопросов
        this.viewState.updateQuestionsList(survey.questions ?: emptyList())

        // Кнопка завершения опроса доступна, только если запрос валиден
        this.viewState.setEndSurveyButtonEnabled(this.request != null && this.request!!.isValid())
    }

    fun onCancelButtonClicked() {
        this.router.exit()
    }

    /**
     * Copies the passed answers onto each request question with the same id. An unknown id changes
     * nothing, and validity is rechecked afterwards.
     */
    fun onAnswersChanged(surveyQuestion: SurveyQuestion) {
        this.request?.questions?.forEach {
            if (it.id == surveyQuestion.id) {
                it.answers = surveyQuestion.passedAnswers
            }
        }

        // Кнопка завершения доступна, только если запрос валиден
        this.viewState.setEndSurveyButtonEnabled(this.request != null && this.request!!.isValid())
    }

    fun onEndSurveyButtonClicked() {
        this.sendRequest()
    }

    private fun sendRequest() {
        // Without a request nothing is sent and no progress is shown.
        val request = this.request ?: return

        this.viewState.setProgressVisibility(true)
        addDisposable(this.threadWrapper { this.surveyManager.sendSurveyAnswers(request) }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    this.sendAnswerSuccess()
                } else {
                    this.viewState.showMessage(response.error?.displayMessage ?: getString(R.string.default_error_message))
                    this.viewState.setProgressVisibility(false)
                }
            }, { e ->
                this.viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
                this.viewState.setProgressVisibility(false)
            }))
    }

    private fun sendAnswerSuccess() {
        this.router.exit()
        this.router.navigateTo(SurveyCompletedFragment.getScreen())
    }
}
