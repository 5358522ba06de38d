/*
 * Loads a paged list of ZNI items for one filter category, shows it on the view, and keeps it in
 * step with search queries and item updates pushed by the managers it registers with. The first
 * page of 20 is fetched by loadFirstPage through loadZni, and further pages of 10 are appended by
 * updateZni when the user scrolls to the end after a full page. All of these paths share
 * zniStatuses, filterText, isLoading and lastResponseItemsCount. Each reload bumps listGeneration
 * so that a page response belonging to an older list is dropped. updateView draws either the cards
 * or a not-found message.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters.filter

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniAllModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniSearchListener
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniUpdateListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniFiltersAdapter.ZniFiltersStatus
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.zni.detail.ZniDetailFragment
import com.teltenia.mcs.presentation_layer.screen.zni.rating.RatingFragment
import okhttp3.internal.toImmutableList
import java.util.Locale

/**
 * statusFilter chooses both the request and the rule for pushed updates, statusesFilter,
 * rolesFilter and dateFilter reach only the assessed and not-assessed requests, and zniType
 * reaches only the plain status request and the detail screen.
 */
@InjectViewState
class ZniFilterPresenter(
    private val statusFilter: ZniFiltersStatus?,
    private val statusesFilter: String?,
    private val rolesFilter: String?,
    private val dateFilter: String?,
    private val zniType: ZniType
) : BasePresenter<ZniFilterView>(), ZniUpdateListener, ZniSearchListener {

    /**
     * Last search text, or null for none; swipe refresh, pagination and reloads triggered by
     * updates all reuse it.
     */
    private var filterText: String? = null
    private var zniStatuses: MutableList<ZniModel> = mutableListOf()
    private var isLoading = false
    /**
     * Size of the latest page; it is reset to 0 on reload so scrolling cannot paginate before the
     * first page arrives.
     */
    private var lastResponseItemsCount = 0
    /**
     * updateZni captures this value and ignores its response if a reload has incremented it since.
     */
    private var listGeneration = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
        zniStatusesManager.registerZniUpdateListener(this)
        zniSearchManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the managers from calling back into a destroyed presenter.
        zniStatusesManager.unRegisterZniUpdateListener(this)
        zniSearchManager.unregister(this)
    }

    override fun onSearchExecute(query: String) {
        viewState.scrollToTop()
        // A blank query such as "  " becomes null, so it is sent as no search text.
        loadFirstPage(query.ifBlank { null })
    }

    override fun updateZniStatus(zniModel: ZniModel) {
        // With a null or unlisted statusFilter the update is ignored and only the view is redrawn.
        when (statusFilter) {
            ZniFiltersStatus.ALL -> refreshOrReplace(zniModel)
            ZniFiltersStatus.WITH_EVALUATION -> {
                // An item that no longer has assessments is dropped from this list.
                if (zniModel.getHasAssessments()) refreshOrReplace(zniModel) else remove(zniModel)
            }
            ZniFiltersStatus.WITHOUT_EVALUATION -> {
                if (zniModel.isAvailableEstimate) refreshOrReplace(zniModel) else remove(zniModel)
            }
            else -> {}
        }

        // A reload started above already shows its own progress, so an empty list is not drawn over it.
        if (!(isLoading && zniStatuses.isEmpty())) updateView()
    }

    private fun refreshOrReplace(zni: ZniModel) {
        // A known id is replaced in place; an unknown id triggers a full reload, which clears the
        // list and sets isLoading when it subscribes.
        if (zniStatuses.any { it.id == zni.id }) {
            zniStatuses[zniStatuses.indexOfFirst { it.id == zni.id }] = zni
        } else {
            loadFirstPage(filterText)
        }
    }

    private fun remove(zni: ZniModel) {
        zniStatuses.removeAll { it.id == zni.id }
    }

    fun loadFirstPage(filterText: String? = null) {
        lastResponseItemsCount = 0
        listGeneration++
        this.filterText = filterText
        // The old rows are cleared at once, so stale items are not shown while the first page
        // loads.
        zniStatuses.clear()
        viewState.showList(emptyList())
        loadZni(filterText)
    }

    fun openEstimateScreen(role: ZniRoles, zniStatusModel: ZniModel) {
        router.navigateTo(RatingFragment.getScreen(role, zniStatusModel))
    }

    fun openAboutProjectScreen(zniId: String) {
        router.navigateTo(ZniDetailFragment.getScreen(zniId, zniType))
    }

    fun onScrolledToLastItem() {
        // A full page in the last response means more items may be available
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE) {
            updateZni()
        }
    }

    fun onSwipeRefresh() {
        loadFirstPage(filterText)
    }

    private fun loadZni(filterText: String?) {
        // The first page always starts at 0 and, on success, replaces the whole list.
        val disposable = threadWrapper(
            func = { getRequest(maxResult = INITIAL_PAGE_SIZE, filterText = filterText) }
        ).doOnSubscribe {
            viewState.setErrorVisibility(false)
            viewState.setProgressVisibility(true)
            // isLoading blocks onScrolledToLastItem from starting a page request during this load.
            isLoading = true
        }.subscribe(
            { response ->
                viewState.setProgressVisibility(false)
                isLoading = false
                if (response.isSuccessful && response.value?.data != null) {
                    zniStatuses.clear()
                    zniStatuses.addAll(response.value.data)
                    // For example, a first page of 20 items allows paging, while 7 items mean no
                    // more pages are requested.
                    lastResponseItemsCount = response.value.data.size
                    updateView()
                } else {
                    // An extended error supplies its description, a missing error falls back to
                    // the unknown-error text, and any other error uses its displayMessage.
                    val errorMessage = when (val error = response.error) {
                        is ApiError.AppExtendedError -> error.description
                        null -> getString(R.string.err_unknown)
                        else -> error.displayMessage
                    }

                    viewState.setErrorMessage(errorMessage)
                    viewState.setErrorVisibility(true)
                }
            },
            { e ->
                viewState.setProgressVisibility(false)
                isLoading = false
                viewState.setErrorMessage(
                    e.localizedMessage ?: getString(R.string.default_error_message)
                )
                viewState.setErrorVisibility(true)
            }
        )
        addDisposable(disposable)
    }

    private fun updateZni() {
        // The footer spinner is shown before the request starts, and the flag is set so that
        // repeated scroll events do nothing.
        showPaginationProgressBar()
        isLoading = true
        val generation = listGeneration
        // Paging continues from the current list size, so with 20 items loaded the request asks
        // for 10 starting at 20. A response whose captured generation is stale returns early and
        // leaves the spinner to the newer list.
        val disposable = threadWrapper(
            func = { getRequest(startAt = zniStatuses.size, maxResult = PAGE_SIZE, filterText = filterText) }
        ).subscribe(
            { response ->
                if (generation != listGeneration) return@subscribe
                hidePaginationProgressBar()
                isLoading = false
                if (response.isSuccessful && response.value?.data != null) {
                    zniStatuses.addAll(response.value.data)
                    lastResponseItemsCount = response.value.data.size
                    updateView()
                } else {
                    // A failed page only sets the message; the error stays hidden and the loaded
                    // items remain.
                    viewState.setErrorMessage(getString(R.string.default_error_message))
                }
            },
            { e ->
                if (generation != listGeneration) return@subscribe
                hidePaginationProgressBar()
                isLoading = false
                viewState.setErrorMessage(
                    e.localizedMessage ?: getString(R.string.default_error_message)
                )
            }
        )
        addDisposable(disposable)
    }

    private fun getRequest(startAt: Int = 0, maxResult: Int, filterText: String?): ApiResponse<ZniAllModel> {
        // ALL, null and any other value fetch by zniType and ignore the search text and the other
        // filters; the two evaluation filters pass all of them.
        return when (statusFilter) {
            ZniFiltersStatus.ALL -> zniStatusesManager.getZniStatuses(startAt, maxResult, zniType)
            ZniFiltersStatus.WITH_EVALUATION -> zniStatusesManager.getZniStatusAssessed(
                startAt,
                maxResult,
                filterText,
                rolesFilter,
                dateFilter,
                statusesFilter
            )
            ZniFiltersStatus.WITHOUT_EVALUATION -> zniStatusesManager.getZniStatusNotAssessed(
                startAt,
                maxResult,
                filterText,
                rolesFilter,
                dateFilter,
                statusesFilter
            )
            else -> zniStatusesManager.getZniStatuses(startAt, maxResult, zniType)
        }
    }

    private fun showPaginationProgressBar() {
        // The last item is replaced by a copy flagged isUpdating, and an empty list is left as it
        // is.
        zniStatuses.lastOrNull()?.let { zniStatuses[zniStatuses.lastIndex] = it.copy(isUpdating = true) }
        updateView()
    }

    private fun hidePaginationProgressBar() {
        zniStatuses.lastOrNull()?.let { zniStatuses[zniStatuses.lastIndex] = it.copy(isUpdating = false) }
        updateView()
    }

    private fun updateView() {
        if (zniStatuses.isEmpty()) {
            // The not-found text names the filter's label in lowercase when statusFilter has one;
            // otherwise it uses the generic not-found message.
            val msg = statusFilter?.filterText?.let {
                getString(
                    R.string.zni_search_error_not_found_placeholder,
                    getString(it).lowercase(Locale.getDefault())
                )
            }
                ?: getString(R.string.zni_search_error_not_found)

            viewState.setErrorMessage(msg)
            viewState.setErrorVisibility(true)
        } else {
            // Each model is mapped to a card, and the view gets a read-only list.
            viewState.showList(zniStatuses.map { it.toZniCardModel() }.toImmutableList())
            viewState.setErrorVisibility(false)
        }
    }

    private companion object {
        const val INITIAL_PAGE_SIZE = 20
        const val PAGE_SIZE = 10
    }
}
