/*
 * Loads the planning groups once, when the presenter is created, and publishes them through a
 * read-only StateFlow. Errors go to the view as a message, and close leaves the screen through the
 * router.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.planning_group

import androidx.annotation.StringRes

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlanningGroupPresenter : BaseFragmentPresenter<PlanningGroupView>() {

    private val _listPlanningGroup = MutableStateFlow<List<ResponseArea>>(emptyList())
    val listPlanningGroup: StateFlow<List<ResponseArea>> = _listPlanningGroup.asStateFlow()

    init {
        loadPlanningGroup()
    }

    fun close() {
        router.exit()
    }

    private fun loadPlanningGroup() {
        val disposable = threadWrapper {
            hardwareMalfunctionManager.getResponseAreas()
        }.subscribe(
            { response: ApiResponse<List<ResponseArea>> ->
                if (response.isSuccessful && response.value != null) {
                    // A failed response or a null value leaves the previous list in place and
                    // shows no message.
                    _listPlanningGroup.value = response.value
                }
            },

            { error: Throwable ->
                @StringRes val errorMessageResId = when (error) {
                    else -> R.string.err_unknown
                }

                // The when maps every error to err_unknown, which is used only when the error has
                // no localized message.
                viewState.showMessage(error.localizedMessage ?: getString(errorMessageResId))
            })
        addDisposable(disposable)
    }

}
