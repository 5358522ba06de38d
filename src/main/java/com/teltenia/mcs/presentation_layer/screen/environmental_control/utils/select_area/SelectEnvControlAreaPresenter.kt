/*
 * Fetches a department's areas into a pick list, filters them by title on request, and passes a
 * tapped area to the callback. loadFirstPage and searchAreas both fetch through requestAreas
 * inside threadWrapper and send results to the view. The presenter keeps the last fetched list in
 * areas, so a search without update filters that cached copy instead of making a request.
 * lastQuery decides whether a swipe refresh repeats the search or reloads everything.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@InjectViewState
class SelectEnvControlAreaPresenter(
    private val departmentId: Long? = null,
    private val canBeCleared: Boolean = false,
    private val callback: ((item: DepartmentAreaModel) -> Unit)?
) : BaseFragmentPresenter<SelectEnvControlAreaView>() {

    /**
     * Set while a request runs, but only loadFirstPage checks it, so a search can start during a
     * load.
     */
    private var isLoading: Boolean = false

    /**
     * Last list from a successful fetch, including the no-selection entry when canBeCleared is
     * set.
     */
    private var areas: MutableList<DepartmentAreaModel> = mutableListOf()
    private var lastQuery = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadFirstPage()
    }

    fun loadFirstPage() {
        // The full list drops the last query, so a later refresh reloads it unfiltered.
        lastQuery = ""
        // While a load is in progress, the call only resets lastQuery.
        if (!isLoading) {
            // Clearing first makes updateView show the nothing-found message until the response
            // arrives.
            areas.clear()
            updateView(areas)

            loadAreas()
        }
    }

    /**
     * Loads all areas of the department and shows them, or shows an error message.
     */
    private fun loadAreas() {
        // Failure path of the stream, which resets the progress indicator and loading flag that
        // the success branch would otherwise reset.
        fun handleLoadException(e: Throwable) {
            viewState.setProgressVisibility(false)
            isLoading = false

            viewState.setError(e.localizedMessage ?: getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        }

        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)

        isLoading = true

        val getListDisp = threadWrapper {
            requestAreas()
        }
            .subscribe({ apiResponse ->
                viewState.setProgressVisibility(false)
                isLoading = false

                // A successful but empty list counts as a failure, so areas is not replaced and
                // stays cleared.
                if (apiResponse.isSuccessful && !apiResponse.value.isNullOrEmpty()) {
                    areas = apiResponse.value!!.toMutableList()
                    updateView(areas)
                } else {
                    // A non-empty server message is shown first; otherwise a missing or empty
                    // value gives the empty-search text rather than err_unknown.
                    val errorMessage = apiResponse.error?.displayMessage?.takeIf { it.isNotEmpty() }
                        ?: if (apiResponse.value.isNullOrEmpty())
                            getString(R.string.workplaces_booking_search_empty)
                        else
                            getString(R.string.err_unknown)
                    viewState.setErrorVisibility(true)
                    viewState.setError(errorMessage)
                }
            }) {
                handleLoadException(it)
            }

        addDisposable(getListDisp)
    }

    fun searchAreas(query: String = "", update: Boolean = false) {
        viewState.hideKeyboard()

        lastQuery = query

        val searchDisposable = threadWrapper {
            // With update false no request is made, and the cached areas are wrapped as a
            // successful response and filtered below.
            if (update) requestAreas() else ApiResponse(Response.success(areas))
        }
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
                isLoading = true
            }
            .observeOn(Schedulers.io())
            .map { if (it.isSuccessful && it.value != null) {
                areas = it.value!!.toMutableList()
                ApiResponse(Response.success(filterByQuery(it.value!!, query)))
            }
            else ApiResponse<List<DepartmentAreaModel>>(it.error)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                viewState.setProgressVisibility(false)
                isLoading = false
            }
            .subscribe({apiResponse ->
                if (apiResponse.isSuccessful && apiResponse.value != null) {
                    updateView(apiResponse.value!!)
                } else {
                    // The description of an extended API error takes precedence over the generic
                    // display message.
                    viewState.setError(
                        (apiResponse.error as? ApiError.AppExtendedError)?.description
                            ?: apiResponse.error?.displayMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                }
            }) { e ->
                viewState.setError(e.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            }

        addDisposable(searchDisposable)
    }

    fun onAreaClick(area: DepartmentAreaModel) {
        // Does nothing when no callback was given.
        callback?.invoke(area)
    }

    fun onSwipeRefresh() {
        // A non-empty query is repeated with a fresh request; otherwise the full list is reloaded.
        if (lastQuery.isNotEmpty()) searchAreas(lastQuery, true) else loadFirstPage()
    }

    private fun requestAreas(): ApiResponse<List<DepartmentAreaModel>> {
        val response = environmentControlManager.getDepartmentAreas(departmentId = departmentId)

        // The clearing entry is added only to successful non-null results, and later searches
        // filter it by title like any other area.
        return if (canBeCleared && response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value!!.withNoSelectedItem()))
        } else {
            response
        }
    }

    /**
     * Appends an entry that clears the selection.
     */
    private fun List<DepartmentAreaModel>.withNoSelectedItem(): List<DepartmentAreaModel> =
        this + DepartmentAreaModel(null, false, -1, getString(R.string.no_selection))

    /**
     * Case-insensitive substring match against the trimmed query, where a null title never matches
     * and an empty query keeps every titled area; for example, " hall " keeps "Main Hall".
     */
    private fun filterByQuery(areas: List<DepartmentAreaModel>, query: String): List<DepartmentAreaModel> {
        val result = mutableListOf<DepartmentAreaModel>()

        areas.forEach { area ->
            if (area.title?.contains(query.trim(), true) == true)
                result.add(area)
        }

        return result
    }

    /**
     * Shows the areas in the list, or a "nothing was found" message if there are none
     */
    private fun updateView(areas: List<DepartmentAreaModel>) {
        if (areas.isEmpty()) {
            viewState.setError(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            // Passes the view a new ArrayList rather than the presenter's own list.
            viewState.updateList(ArrayList(areas))
            viewState.setErrorVisibility(false)
        }
    }
}
