/*
 * Loads the malfunction requests of userCode and pages through them, driven by the manager's
 * malfunctionFilter LiveData. Each filter emission resets the paging fields and loads the first
 * page, replacing currentRequestsList. Scrolling to the last item then fetches later pages at an
 * offset advanced by INCREMENT_OFFSET and appends them to that list. A version counter lets a page
 * reply that arrives after a filter change be ignored. onDestroy removes the forever-observer and
 * resets the manager's filters.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main.MalfunctionFilterMainFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware.HardwareMalfunctionFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search.MalfunctionSearchFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail.MalfunctionRequestDetailFragment

/**
 * Offset step between pages: starting at 1, further pages are requested at 11, 21, 31 and so on.
 */
private const val INCREMENT_OFFSET = 10

@InjectViewState
class MalfunctionRequestsPresenter(
    private val userCode: String
) : BaseFragmentPresenter<MalfunctionRequestsView>() {

    /**
     * Last filter received from the observer; while it is null, later pages are requested with
     * every filter argument null.
     */
    private var filter: MalfunctionFilter? = null
    /**
     * Set when a later page comes back unsuccessful or empty, which stops further paging until the
     * filter changes.
     */
    private var isScrolledToEnd = false
    /**
     * Offset of the last page that was appended; it moves forward only when a page brings data.
     */
    private var offset = 1
    private var currentRequestsList = mutableListOf<MalfunctionRequest>()
    /**
     * Blocks a second page request while one is still running.
     */
    private var isLoadingNextPage = false
    /**
     * Raised on each filter emission; page callbacks compare it with the value they captured.
     */
    private var filterVersion = 0
    /**
     * Resets the paging fields before the first-page load, so paging under the new filter starts
     * again from offset 1.
     */
    private val filterObserver = Observer<MalfunctionFilter> {
        isScrolledToEnd = false
        isLoadingNextPage = false
        filterVersion++
        offset = 1
        filter = it
        getRequests(it)
    }

    init {
        // observeForever has no lifecycle owner, so LiveData delivers a value that is already set
        // at once, and that starts the first load.
        hardwareMalfunctionManager.malfunctionFilter.observeForever(filterObserver)
    }

    private fun getRequests(
        malfunctionFilter: MalfunctionFilter = MalfunctionFilter()
    ) {
        val singleRequests = singleWrapper {
            hardwareMalfunctionManager.getMalfunctionsList(
                userCode = userCode,
                dateFrom = malfunctionFilter.dateFrom,
                dateTo = malfunctionFilter.dateTo,
                equipmentSearch = malfunctionFilter.equipmentFilter,
                statusSearch = malfunctionFilter.statusFilter.filterValues { it }
                    .map { it.key.key },
                responsibilityArea = malfunctionFilter.responseAreaFilter.filterValues { it }
                    .map { it.key.group ?: "" },
                selfOnly = malfunctionFilter.selfOnly,
                offset = 1
            )
        }

        val disposable = singleRequests
            .doOnSubscribe {
                viewState.updateState(MalfunctionRequestsState.Loading)
            }
            .subscribe(
                {
                    if (it.isSuccessful() && it.value != null) {
                        if (it.value.isNotEmpty()) {
                            // The list is replaced, not merged; later pages append to this same
                            // instance.
                            currentRequestsList = it.value.toMutableList()
                            viewState.updateState(MalfunctionRequestsState.Success(currentRequestsList))
                        } else {
                            currentRequestsList.clear()
                            // With no filter set, the empty result reads as an empty list; with a
                            // filter, it reads as no matches.
                            if (malfunctionFilter.isEmpty()) {
                                viewState.updateState(
                                    MalfunctionRequestsState.Error(
                                        R.string.requests_list_is_empty
                                    )
                                )
                            } else {
                                viewState.updateState(
                                    MalfunctionRequestsState.Error(
                                        R.string.no_requests_for_specified_filters
                                    )
                                )
                            }
                        }
                    } else {
                        viewState.updateState(
                            MalfunctionRequestsState.Error(
                                R.string.no_requests_for_specified_filters
                            )
                        )
                    }
                    hardwareMalfunctionManager.malfunctionFilter
                        .observeForever(filterObserver)
                },
                {
                    viewState.updateState(
                        MalfunctionRequestsState.Error(
                            R.string.no_requests_for_specified_filters
                        )
                    )
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        addDisposable(disposable)
    }

    fun openCreateRequestScreen() {
        router.navigateTo(HardwareMalfunctionFragment.getScreen())
    }

    fun openRequestDetailScreen(requestId: String) {
        router.navigateTo(
            MalfunctionRequestDetailFragment.getScreen(
                requestId
            )
        )
    }

    fun openFilterScreen() {
        router.navigateTo(MalfunctionFilterMainFragment.getScreen())
    }

    fun openSearchScreen() {
        router.navigateTo(
            MalfunctionSearchFragment.getScreen()
        )
    }

    fun onScrolledToLastItem() {
        if (!isScrolledToEnd && !isLoadingNextPage) {
            // With offset 1, this asks for offset 11; if that page has data, the next scroll asks
            // for 21.
            getNewRequests(offset = offset + INCREMENT_OFFSET)
        }
    }

    private fun getNewRequests(offset: Int) {
        isLoadingNextPage = true
        // Captured so that a reply started under an older filter can be recognised.
        val version = filterVersion
        val disposable = singleWrapper {
            hardwareMalfunctionManager.getMalfunctionsList(
                userCode = userCode,
                dateFrom = filter?.dateFrom,
                dateTo = filter?.dateTo,
                equipmentSearch = filter?.equipmentFilter,
                statusSearch = filter?.statusFilter?.filterValues { it }?.map { it.key.key },
                responsibilityArea = filter?.responseAreaFilter?.filterValues { it }
                    ?.map { it.key.group ?: "" },
                selfOnly = filter?.selfOnly,
                offset = offset
            )
        }
            .subscribe(
                {
                    // A filter change since the request started means the first-page load owns the
                    // list, so this reply is dropped.
                    if (version != filterVersion) return@subscribe
                    isLoadingNextPage = false
                    if (it.isSuccessful() && it.value != null && it.value.isNotEmpty()) {
                        // Only a page with data moves the offset, so the next scroll goes on from
                        // this page.
                        this.offset = offset
                        currentRequestsList.addAll(it.value)
                        viewState.updateState(MalfunctionRequestsState.Success(currentRequestsList))
                    } else {
                        // An error in onError does not set this flag, so the next scroll retries
                        // the same page.
                        isScrolledToEnd = true
                    }
                },
                {
                    // After a filter change, the observer has already cleared the flag, and a
                    // stale failure must not clear it again.
                    if (version == filterVersion) isLoadingNextPage = false
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // An observer added with observeForever stays registered until removed, so it is removed
        // explicitly here.
        hardwareMalfunctionManager.malfunctionFilter.removeObserver(filterObserver)
        hardwareMalfunctionManager.resetFilters()
    }
}
