/*
 * Shows a paged, filterable list of ZniModel items of one zniType through the MVP view state.
 * loadFirstPage bumps a generation counter, clears the cache and fetches INITIAL_PAGE_SIZE items.
 * Each scroll to the end then fetches PAGE_SIZE more, starting at the cached count, while
 * isLoading blocks overlapping requests. Filter choices become nullable isCompleted/isAssessed
 * flags that both requests send to the manager. Every cache change is rendered through updateView,
 * and from first attach until destroy, pushed single-item updates replace entries by id.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniUpdateListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.zni.detail.ZniDetailFragment
import com.teltenia.mcs.presentation_layer.screen.zni.rating.RatingFragment
import okhttp3.internal.toImmutableList

@InjectViewState
class MainListPresenter(val zniType: ZniType) : BaseFragmentPresenter<MainListView>(), ZniUpdateListener {

    companion object {
        private const val MILLISECOND_IN_SEVEN_DAYS = 1000 * 60 * 60 * 24 * 7L
        private const val PAGE_SIZE = 10
        /**
         * The first request asks for 2 * 10 = 20 items, and each later page asks for 10.
         */
        private const val INITIAL_PAGE_SIZE = 2 * PAGE_SIZE
    }

    /**
     * Loaded items in server order; its size is the offset of the next page, and its last element
     * is briefly flagged isUpdating while a page loads.
     */
    private var zniStatuses: MutableList<ZniModel> = mutableListOf()

    private var selectedStatusFilter: ZniFilterStatus = ZniFilterStatus.ALL
    private var selectedAssessmentFilter: ZniFilterAssessment = ZniFilterAssessment.ALL

    /**
     * Null means no restriction on that field; both are set only in updateFilterData from the maps
     * below.
     */
    private var isCompleted: Boolean? = null
    private var isAssessed: Boolean? = null

    private var isLoading: Boolean = false
    /**
     * For example, a first reply of 15 items still allows paging, because 15 ≥ 10, while a later
     * reply of 7 stops it.
     */
    private var lastResponseItemsCount = 0
    /**
     * Incremented on every reset; updateZni captures it so replies for a list that has since been
     * reset are ignored.
     */
    private var listGeneration = 0

    /**
     * Lets doOnScrollListener notify only when the shown/hidden state actually flips.
     */
    private var mainMenuShowed = true

    private val statusMap: Map<ZniFilterStatus, Boolean?> = mapOf(
        ZniFilterStatus.ALL to null,
        ZniFilterStatus.DONE to true,
        ZniFilterStatus.NOT_DONE to false
    )

    private val assessmentMap: Map<ZniFilterAssessment, Boolean?> = mapOf(
        ZniFilterAssessment.ALL to null,
        ZniFilterAssessment.WITH_ASSESSMENT to true,
        ZniFilterAssessment.WITHOUT_ASSESSMENT to false
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Called before the first load and before registering for updates.
        zniStatusesManager.setServiceWasLaunched()

        loadFirstPage()
        zniStatusesManager.registerZniUpdateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        zniStatusesManager.unRegisterZniUpdateListener(this)
    }

    override fun updateZniStatus(zniModel: ZniModel) {
        // Builds a new list rather than mutating in place; an update whose id is not cached
        // changes nothing, so pushes never add rows.
        zniStatuses = zniStatuses.map { if (it.id == zniModel.id) zniModel else it }.toMutableList()
        updateView()
    }

    fun loadFirstPage() {
        // Until the first page arrives, a zero count keeps onScrolledToLastItem from paging.
        lastResponseItemsCount = 0
        listGeneration++
        zniStatuses.clear()
        // Blanks the screen at once with a bare empty list, not the "no results" container that
        // updateView would build.
        viewState.showList(emptyList(), zniType)
        loadZni()
    }

    fun onRatingButtonClick(role: ZniRoles, zniStatusModel: ZniModel) {
        router.navigateTo(RatingFragment.getScreen(role, zniStatusModel))
    }

    fun onDetailButtonClick(zniModel: ZniModel) {
        router.navigateTo(ZniDetailFragment.getScreen(zniModel.id, zniType))
    }

    fun onFilterButtonClick() {
        viewState.showFilterDialog(zniType, selectedStatusFilter, selectedAssessmentFilter)
    }

    fun onScrolledToLastItem() {
        // a page shorter than PAGE_SIZE means there is nothing more to load
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE)
            updateZni()
    }

    fun updateFilterData(
        statusFilter: ZniFilterStatus,
        assessmentFilter: ZniFilterAssessment
    ) {
        selectedStatusFilter = statusFilter
        selectedAssessmentFilter = assessmentFilter
        // ALL maps to null, DONE to true and NOT_DONE to false; the new query starts from offset
        // zero via loadFirstPage.
        isCompleted = statusMap[statusFilter]
        isAssessed = assessmentMap[selectedAssessmentFilter]
        loadFirstPage()
    }

    private fun isDefaultFilter(): Boolean {
        return selectedStatusFilter == ZniFilterStatus.ALL &&
                selectedAssessmentFilter == ZniFilterAssessment.ALL
    }

    /**
     * A card item at the scroll position hides the menu, and anything else shows it.
     */
    fun doOnScrollListener(isCardItem: Boolean) {
        if (isCardItem) {
            if (mainMenuShowed) {
                mainMenuShowed = false
                triggerUpdateMenuListener()
            }
        } else {
            if (!mainMenuShowed) {
                mainMenuShowed = true
                triggerUpdateMenuListener()
            }
        }
    }

    fun triggerUpdateMenuListener() {
        // Sends the menu visibility along with whether both filters are still ALL.
        this.zniStatusesManager.triggerRegisterUpdateZniMenuListener(mainMenuShowed, isDefaultFilter())
    }

    private fun loadZni() {
        addDisposable(
            threadWrapper {
                zniStatusesManager.getZniStatuses(
                    maxResult = INITIAL_PAGE_SIZE,
                    type = zniType,
                    isCompleted = isCompleted,
                    isAssessed = isAssessed
                )
            }
                .doOnSubscribe {
                    // Hides any earlier error before the new request starts.
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                    isLoading = true
                }
                .doAfterTerminate {
                    // Runs after either subscribe callback, so progress and isLoading are reset on
                    // success and on failure.
                    viewState.setProgressVisibility(false)
                    isLoading = false
                }
                .subscribe({ response ->
                    if (response.isSuccessful() && response.value?.data != null) {
                        // Replaces rather than appends, so the first page always starts a fresh
                        // cache.
                        zniStatuses.clear()
                        zniStatuses.addAll(response.value.data)
                        lastResponseItemsCount = response.value.data.size
                        updateView()
                    } else {
                        // AppExtendedError shows its description; other errors show
                        // displayMessage, and the generic unknown text is used when there is no
                        // error object, as with a successful reply whose data is null.
                        val errorMessage = when (val error = response.error) {
                            is ApiError.AppExtendedError -> error.description
                            else -> error?.displayMessage ?: getString(R.string.err_unknown)
                        }
                        viewState.setErrorMessage(errorMessage.orEmpty())
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    // Transport or mapping failures show the throwable's message, or a default
                    // one.
                    viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    private fun updateZni() {
        val requestGeneration = listGeneration
        addDisposable(
            threadWrapper {
                // The offset is the cached count: with 20 cached, this asks for items 20 to 29.
                zniStatusesManager.getZniStatuses(zniStatuses.size, PAGE_SIZE, zniType, isCompleted, isAssessed)
            }
                .doOnSubscribe {
                    // Flags the last card as updating so the list can show a spinner at its end.
                    showPaginationProgressBar()
                    isLoading = true
                }
                .subscribe({ response ->
                    if (requestGeneration != listGeneration) return@subscribe
                    // Clears the flag on the current last card before new items are appended after
                    // it.
                    hidePaginationProgressBar()
                    isLoading = false
                    if (response.isSuccessful() && response.value?.data != null) {
                        zniStatuses.addAll(response.value.data)
                        lastResponseItemsCount = response.value.data.size
                        updateView()
                    } else {
                        val errorMessage = when (val error = response.error) {
                            is ApiError.AppExtendedError -> error.description
                            else -> error?.displayMessage ?: getString(R.string.err_unknown)
                        }
                        viewState.setErrorMessage(errorMessage.orEmpty())
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    if (requestGeneration != listGeneration) return@subscribe
                    hidePaginationProgressBar()
                    isLoading = false
                    viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    private fun showPaginationProgressBar() {
        val lastItem = zniStatuses.lastOrNull()
        lastItem?.let {
            // With an empty cache nothing is flagged, but the view is still refreshed.
            zniStatuses[zniStatuses.lastIndex] = it.copy(isUpdating = true)
        }
        updateView()
    }

    private fun hidePaginationProgressBar() {
        val lastItem = zniStatuses.lastOrNull()
        lastItem?.let {
            zniStatuses[zniStatuses.lastIndex] = it.copy(isUpdating = false)
        }
        updateView()
    }

    private fun updateView() {
        val list = when {
            zniStatuses.isEmpty() -> getEmptyListListItems()
            else -> getZniListItems()
        }
        // The view receives a read-only list, not the presenter's mutable one.
        viewState.showList(list.toImmutableList(), zniType)
    }

    private fun getZniListItems(): List<ZniListModel> {
        val list = mutableListOf<ZniListModel>()

        // The filter button is always row zero, so card rows are offset by one.
        list.add(ZniListModel.FilterButton(selectedStatusFilter, selectedAssessmentFilter))
        list.addAll(zniStatuses.map { it.toZniCardModel() })

        return list
    }

    private fun getEmptyListListItems(): List<ZniListModel> {
        // USER_STORY lists get their own not-found text, and every other type shares one.
        val fetchErrorMessage = if (zniType == ZniType.USER_STORY)
            R.string.user_stories_filters_error_not_found
        else
            R.string.zni_filters_error_not_found

        val list = mutableListOf<ZniListModel>()

        list.add(ZniListModel.FilterButton(selectedStatusFilter, selectedAssessmentFilter))
        list.add(
            ZniListModel.ErrorContainer(
                getString(R.string.no_results),
                getString(fetchErrorMessage)
            )
        )

        return list
    }

    fun getCurrentZni() = zniType
}
