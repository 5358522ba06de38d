/*
 * Loads surveys page by page, keeps the accumulated list and sends results, errors and loading
 * indicators to the view through viewState. The first page is requested as soon as the presenter
 * is created; scrolling appends the next page, and a swipe refresh starts again from page one.
 * loadGeneration lets only the newest request change state, and isLoading blocks a second scroll
 * load while one runs. page holds the next page to fetch and becomes null once a page comes back
 * empty, which ends paging.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.SurveyState
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.request_body.survey.SurveysListRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment

@InjectViewState
class SurveyListPresenter : BaseFragmentPresenter<SurveyListView>() {

    private var isLoading = false
    private var loadGeneration = 0
    private val request = SurveysListRequest()
    private var page: Int? = 1
    private var surveyList: MutableList<Survey> = mutableListOf()

    init {
        loadFirstPage(false)
    }

    // region Loading
    private fun loadData(isSwipeUpdate: Boolean) {
        viewState.setSwipeRefreshVisibility(isSwipeUpdate)
        viewState.setProgressVisibility(isSwipeUpdate.not())
        isLoading = true
        // Each call takes a new number; both callbacks compare it with the current value and
        // return early if a newer load, such as a swipe refresh, started in the meantime.
        val generation = ++loadGeneration
        viewState.showError(null)
        viewState.setErrorVisibility(false)
        // While a request is pending the last shown survey carries isProgress; both callbacks
        // clear the flag again.
        surveyList.lastOrNull()?.apply { this.isProgress = true }
        val disposable = threadWrapper { surveyManager.loadSurveyList(request) }
            .subscribe(
                {
                    if (generation != loadGeneration) return@subscribe
                    surveyList.lastOrNull()?.apply { this.isProgress = false }
                    // Items are appended only when the response is successful.
                    if (it.isSuccessful) surveyList.addAll(it.value ?: listOf())
                    if (it.isSuccessful && it.value != null) {
                        // Example: after page 1 returns 10 items, page becomes 2 for the next
                        // request; an empty page sets it to null, so onScrolledToLastItem does
                        // nothing until a refresh sets it back to 1.
                        page = if (it.value.isNotEmpty()) (page ?: 0) + 1 else null
                        request.page = page
                        // The list can be empty here only if every page since the last reset came
                        // back empty, so that case shows the empty-list message instead of an
                        // empty list.
                        if (surveyList.isNotEmpty()) {
                            onSuccess(surveyList)
                        } else {
                            onError(getString(R.string.err_empty_survey_list))
                        }
                    } else {
                        onError(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }

                    viewState.setSwipeRefreshVisibility(visible = false)
                    viewState.setProgressVisibility(isVisible = false)
                    isLoading = false
                },
                { t->
                    if (generation != loadGeneration) return@subscribe
                    surveyList.lastOrNull()?.apply { this.isProgress = false }
                    viewState.setSwipeRefreshVisibility(false)
                    viewState.setProgressVisibility(false)
                    onError(t.localizedMessage ?: getString(R.string.err_unknown))
                    isLoading = false
                }
            )
        addDisposable(disposable)
    }

    /**
     * Resets paging and clears the shown list. A new request is sent, and the result of any load
     * already in progress is ignored.
     */
    private fun loadFirstPage(isSwipeUpdate: Boolean) {
        page = 1
        surveyList = mutableListOf()
        viewState.updateList(listOf())
        request.page = page
        if (page != null) {
            loadData(isSwipeUpdate)
        }
    }
    // endregion


    // region Result
    private fun onSuccess(list: List<Survey>) {
        viewState.updateList(list)
    }

    private fun onError(error: String) {
        viewState.showError(error)
    }
    // endregion

    // region UI Events
    fun onStart() {

    }

    fun onScrolledToLastItem() {
        if (isLoading.not() && page != null) {
            loadData(false)
        }
    }

    fun onSwipeToUpdateList() {
        loadFirstPage(true)
    }

    fun onSurveyItemClicked(survey: Survey) {
        // Only active surveys open the passing screen; taps on surveys in any other state do
        // nothing.
        when (survey.getSurveyState()) {
            SurveyState.ACTIVE -> {
                router.navigateTo(
                    SurveyPassingFragment.getScreen(
                        survey
                    )
                )
            }
            else -> {
            }
        }
    }
    // endregion



}
