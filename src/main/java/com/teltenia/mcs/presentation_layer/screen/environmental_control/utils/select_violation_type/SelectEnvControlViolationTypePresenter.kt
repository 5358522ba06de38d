/*
 * Loads violation types, optionally under a parent id, keeps them in types and pushes them to the
 * view, then invokes the callback when a type is clicked. Loading starts on first view attach and
 * again on swipe refresh, and isLoading blocks a second load while one is in progress. When
 * canBeCleared is set, a successful response gets an extra entry appended that stands for no
 * selection. Failed responses and thrown errors both reach the view as an error text followed by
 * showing the error container.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import retrofit2.Response

@InjectViewState
class SelectEnvControlViolationTypePresenter constructor(
    private val parentId: Long? = null,
    private val canBeCleared: Boolean = false,
    private val callback: ((ViolationTypeModel) -> Unit)?
) :
    BaseFragmentPresenter<SelectEnvControlViolationTypeView>() {

    /**
     * Set in doOnSubscribe and cleared in doAfterTerminate, so it covers the whole request,
     * whether it succeeds or fails.
     */
    private var isLoading = false
    private var types: MutableList<ViolationTypeModel> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadFirstPage()
    }

    fun onViolationTypeClick(violationType: ViolationTypeModel) {
        callback?.invoke(violationType)
    }

    fun onSwipeRefresh() {
        loadFirstPage()
    }

    private fun loadFirstPage() {
        if (!isLoading) {
            // Clearing and pushing the empty list briefly sets the nothing-found error, which
            // doOnSubscribe then hides again when it turns on the progress bar.
            types.clear()
            updateView(types)

            loadTypes()
        }
    }

    private fun loadTypes() =
        addDisposable(
            threadWrapper { requestTypes() }
                .doOnSubscribe {
                    viewState.setProgressVisibility(true)
                    viewState.setErrorVisibility(false)
                    isLoading = true
                }
                .doAfterTerminate {
                    viewState.setProgressVisibility(false)
                    isLoading = false
                }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            types = response.value.toMutableList()
                            updateView(types)

                        } else {
                            viewState.setError(
                                response.error?.let {
                                    // Extended app errors show their description, other errors
                                    // show displayMessage, and a missing error falls back to the
                                    // unknown-error text.
                                    if (it is ApiError.AppExtendedError) {
                                        it.description
                                    } else {
                                        it.displayMessage
                                    }
                                } ?: getString(R.string.err_unknown)
                            )
                            viewState.setErrorVisibility(true)
                        }
                    },
                    {
                        // Thrown errors without a localized message also fall back to the
                        // unknown-error text.
                        viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                )
        )

    private fun requestTypes(): ApiResponse<List<ViolationTypeModel>> {
        var response = environmentControlManager.getViolationTypes(parentId = parentId)

        // The response is rewrapped as a new success response so that callers still see a
        // successful one with the extended list.
        if (canBeCleared && response.isSuccessful && response.value != null) {
            response = ApiResponse(Response.success(withNoSelectedItem(response.value)))
        }

        return response
    }

    // Appends a "no selection" entry with id -1 so the choice can be cleared
    private fun withNoSelectedItem(violationTypes: List<ViolationTypeModel>): List<ViolationTypeModel> {
        return violationTypes + ViolationTypeModel(
            -1,
            name = getString(R.string.no_selection)
        )
    }

    private fun updateView(
        violationTypes: List<ViolationTypeModel>
    ) {
        // An empty result is shown through the error view; the view still gets the empty list.
        if (violationTypes.isEmpty()) {
            viewState.updateList(ArrayList(violationTypes))
            viewState.setError(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            // The view gets a copy, so a later clear of types does not change the list the view
            // already holds.
            viewState.updateList(ArrayList(violationTypes))
            viewState.setErrorVisibility(false)
        }
    }
}
