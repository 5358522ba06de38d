/*
 * Presents the services list. On first attach it loads the screen data for the optional picked
 * category, then filters that data's service list by the current filter and search text through
 * threadWrapper. Filter changes from the sorting dialog and the filter view, and search text
 * changes, update serviceListScreenData or searchText and then fetch the filtered list again. A
 * request counter drops stale filter results, so only the newest one reaches the view. After each
 * result it scrolls the sorting layout, updates the list and the filter, and shows the first
 * still-active tooltip; the view then steps through the remaining tooltips by calling the update
 * methods.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterAlphabet
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterCategories
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterType
import com.teltenia.mcs.data_layer.model.services.ServiceListScreenData
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.presentation_layer.dialog.services_sorting.ServicesSortingDialog
import com.teltenia.mcs.presentation_layer.screen.services.base.ServicesBasePresenter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

@InjectViewState
class ServicesListPresenter(
    private var pickedCategoryId: Long?
) : ServicesBasePresenter<ServicesListView>() {

    /**
     * Holds the loaded services and the current filter. It is replaced on load and changed in
     * place by every filter change.
     */
    private var serviceListScreenData = ServiceListScreenData()
    private var searchText = ""
    /**
     * Each loadServicesList call increments this value, and a result is used only if the id it
     * captured still equals it.
     */
    private var filterRequestId = 0
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        val d = threadWrapper {
            servicesManager.getServicesListScreenData(pickedCategoryId)
        }.subscribe({ response ->
            if (response.isSuccessful && response.value != null) {
                serviceListScreenData = response.value as ServiceListScreenData
                loadServicesList()
            } else {
                val error = response.error
                viewState.setProgressVisibility(false)
                viewState.showMessage(error?.getHandledMessage() ?: getString(R.string.err_unknown))
            }
        }) { err ->
            viewState.setProgressVisibility(false)
            viewState.showMessage(err.localizedMessage ?: getString(R.string.err_unknown))
        }
        addDisposable(d)
    }

    /**
     * Search passes false so the filter view is not reset while the user types; filter changes
     * keep the default of true.
     */
    private fun loadServicesList(needResetFilterView: Boolean = true) {
        // For example, typing "a" then "ab" issues ids 1 and 2. If result 1 arrives after id 2 was
        // issued, 1 != 2 and it is dropped, and progress stays visible until result 2 arrives.
        val requestId = ++filterRequestId
        val d = threadWrapper {
            servicesManager.getFilteredServicesList(
                serviceListScreenData.getServicesList(),
                serviceListScreenData.getServiceFilter(),
                searchText
            )
        }.subscribe({ response ->
            if (requestId != filterRequestId) return@subscribe
            if (response.isSuccessful && response.value != null) {
                onServiceListScreenDataReceived(response.value as List<ServicesListAdapterModel>, needResetFilterView)
            } else {
                val error = response.error
                viewState.showMessage(error?.getHandledMessage() ?: getString(R.string.err_unknown))
            }
            viewState.setProgressVisibility(false)
        }) { err ->
            if (requestId != filterRequestId) return@subscribe
            viewState.setProgressVisibility(false)
            viewState.showMessage(err.localizedMessage ?: getString(R.string.err_unknown))
        }
        addDisposable(d)
    }

    private fun onServiceListScreenDataReceived(adapterItemsList: List<ServicesListAdapterModel>, needResetFilterView: Boolean = true) {
        // Stored as a mutable copy in the inherited adapterItemsList field.
        this.adapterItemsList = adapterItemsList.toMutableList()
        // Scrolls using the filter already held in serviceListScreenData, so it reflects the
        // change that triggered this load.
        scrollSortingLayout()
        viewState.updateList(adapterItemsList)
        // An empty result, such as a search with no match, shows the no-results message.
        viewState.setSearchNoResultsMessageVisibility(adapterItemsList.isEmpty())
        viewState.updateFilter(serviceListScreenData.getServiceFilter())
        checkTooltipDisplay()
        if (needResetFilterView) {
            viewState.resetFilterView()
        }
    }

    /**
     * Each sort type picked in the dialog changes the filter type and reloads the list. The view
     * gets this listener through getServicesSortingDialogListener.
     */
    private val servicesSortingDialogListener = object : ServicesSortingDialog.Listener {
        override fun onServiceFilterTypePicked(serviceFilterType: ServiceFilterType) {
            onServiceFilterTypeChanged(serviceFilterType)
        }

    }

    /**
     * Each callback first changes the filter in serviceListScreenData and then reloads, so the new
     * filter is applied. The view gets this listener through getServicesListFilterListener.
     */
    private val servicesListFilterListener = object : ServicesListFilterListener {
        override fun onCategoriesAllPicked() {
            serviceListScreenData.filterPickCategoryAll()
            loadServicesList()
        }

        override fun onCategoriesFavoritePicked() {
            serviceListScreenData.filterFavoriteCategories()
            loadServicesList()
        }

        override fun onCategoriesPicked(categories: Map<ServiceCategory, Boolean>) {
            serviceListScreenData.filterPickCategories(categories)
            loadServicesList()
        }

        override fun onLettersAllPicked() {
            serviceListScreenData.filterPickLettersAll()
            loadServicesList()
        }

        override fun onLettersPicked(letters: Map<Char, Boolean>) {
            serviceListScreenData.filtersPickLetters(letters)
            loadServicesList()
        }

    }

    fun onSearchTextChanged(text: String) {
        searchText = text
        loadServicesList(false)
    }

    private fun onServiceFilterTypeChanged(serviceFilterType: ServiceFilterType) {
        serviceListScreenData.changeFilterType(serviceFilterType)
        loadServicesList()
    }

    fun getServiceFilter(): ServiceFilter {
        return serviceListScreenData.getServiceFilter()
    }

    /**
     * Updates the screen data's copy before the base handling, so later filtering uses the changed
     * model rather than the old one.
     */
    override fun updateServiceModelItem(serviceModel: ServiceModel) {
        serviceListScreenData.updateServiceList(serviceModel)
        super.updateServiceModelItem(serviceModel)
    }

    /**
     * Shows at most one tooltip: the first active one in the order sorting, categories, favorite.
     */
    private fun checkTooltipDisplay() {
        if (tooltipManager.isSortingServicesTooltipActive()) {
            viewState.showSortingServicesTooltip()
        } else if (tooltipManager.isServiceCategoriesTooltipActive()) {
            viewState.showServiceCategoriesTooltip()
        } else if (tooltipManager.isServiceFavoriteTooltipActive()) {
            viewState.showServiceFavoriteTooltip()
        }
    }

    private fun scrollSortingLayout() {
        val serviceFilter = getServiceFilter()
        // A Categories filter may scroll to the picked category, either All filter scrolls to the
        // start, and any other filter leaves the scroll position unchanged.
        when (serviceFilter) {
            is ServiceFilterCategories.Categories -> {
                scrollToSelectedCategory(serviceFilter)
            }
            is ServiceFilterCategories.All,
            is ServiceFilterAlphabet.All -> {
                viewState.scrollToStartPosition()
            }
            else -> Unit
        }
    }

    // Scrolls only when the picked category is the single selected one
    private fun scrollToSelectedCategory(categoriesFilter: ServiceFilterCategories.Categories) {
        // For example, picked id 5 with categoryIdsMap values true, false, false counts one
        // selected entry, so the layout scrolls if the map holds id 5. Two selected entries would
        // not scroll.
        val isScrollSortingLayoutNeed = pickedCategoryId != null && (pickedCategoryId ?: 0L) > 0L
                && categoriesFilter.categoryIdsMap.values.count { it } == 1 && serviceListScreenData.categoriesMapContainsPickedId()
        if (isScrollSortingLayoutNeed) {
            viewState.scrollToCategory(pickedCategoryId?.toInt() ?: 0)
        }
    }

    /**
     * Marks the sorting tooltip as inactive and moves on to the categories tooltip, continuing the
     * chain that checkTooltipDisplay starts.
     */
    fun updateSortingServicesTooltipActivity() {
        tooltipManager.setSortingServicesTooltipActivity(false)
        viewState.showServiceCategoriesTooltip()
    }

    /**
     * Marks the categories tooltip as inactive and moves on to the favorite tooltip.
     */
    fun updateServiceCategoriesTooltipActivity() {
        tooltipManager.setServiceCategoriesTooltipActivity(false)
        viewState.showServiceFavoriteTooltip()
    }

    /**
     * This is the last step of the chain, so no further tooltip is shown.
     */
    fun updateServiceFavoriteTooltipActivity() {
        tooltipManager.setServiceFavoriteTooltipActivity(false)
    }

    fun getServicesSortingDialogListener() = servicesSortingDialogListener

    fun getServicesListFilterListener() = servicesListFilterListener

    fun closeScreen() {
        router.exit()
    }
}
