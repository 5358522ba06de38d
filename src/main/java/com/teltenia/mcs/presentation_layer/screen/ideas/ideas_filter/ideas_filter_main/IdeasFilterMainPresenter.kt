/*
 * Drives the ideas filter screen: it keeps a working FilterIdeas, mirrors its fields to the view,
 * and hands the result back through applyCallback. On construction it attaches a validity
 * listener, redraws the view from the filter, takes the source and effect-type lists from the
 * arguments or loads them, and loads saved filters. Facility, workshop and plot form a chain where
 * choosing one level clears the levels below it. Saved filters are first shown cut to three
 * entries. Opening one leads to a separate screen whose callbacks can apply, adopt or delete it.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.enums.FilterIdeasTextSearchType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItemIdeas
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerFragment
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerListener
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemType
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility.IdeaSelectFacilityFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot.IdeaSelectPlotFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_workshop.IdeaSelectWorkShopFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved.IdeasFilterSavedFragment
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class IdeasFilterMainPresenter(
    currentFilterIdeas: FilterIdeas?,
    private val currentSourceItems: List<FilterItem>?,
    private val currentEffectTypeItems: List<FilterItem>?,
    private val applyCallback: ((filterIdeas: FilterIdeas) -> Unit)?,
) : BaseFragmentPresenter<IdeasFilterMainView>() {

    /**
     * Starts from copy() of the passed filter, or from an empty FilterIdeas() when none is passed.
     */
    private var filterIdeas: FilterIdeas =
        currentFilterIdeas?.copy() ?: FilterIdeas()
    /**
     * Filled from the constructor lists or by an asynchronous load, and empty until then, so a
     * picker opened before loading finishes gets an empty list.
     */
    private var sourceItems = listOf<FilterItem>()
    private var effectTypeItems = listOf<FilterItem>()
    /**
     * Holds every saved filter, wrapped for the adapter, so the show-all button can display the
     * full list without reloading.
     */
    private var savedFilters = listOf<FilterAdapterItemIdeas>()

    /**
     * The month is written out in words, in the device locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    // Number of saved filters shown before "show all" is pressed
    private val numOfExpandedListItems = 3

    /**
     * The listener is attached before restoreFiltersState so later edits keep the apply and save
     * buttons in step with isValid.
     */
    init {
        filterIdeas.setFilterListener(object : FilterIdeas.FilterListener {
            override fun onFiltersChanged(isValid: Boolean) {
                viewState.setApplyButtonEnabled(isValid)
                viewState.setSaveButtonEnabled(isValid)
            }
        })
        restoreFiltersState()
        loadData()
        loadSavedFilters()
    }

    /**
     * Runs at construction and after a saved filter is adopted, and redraws every field of the
     * view from filterIdeas.
     */
    private fun restoreFiltersState() {
        // Both boxes are cleared first, so a null or unknown search type leaves neither checked.
        viewState.setIdeaNameCheckboxState(false)
        viewState.setIdeaDescriptionCheckboxState(false)
        when (FilterIdeasTextSearchType.getType(filterIdeas.filterIdeasTextSearchType)) {
            FilterIdeasTextSearchType.NAME -> viewState.setIdeaNameCheckboxState(true)
            FilterIdeasTextSearchType.DESCRIPTION -> viewState.setIdeaDescriptionCheckboxState(
                true
            )
            else -> Unit
        }
        // A null or empty source list still pushes an empty list, which clears sources shown
        // before.
        if (filterIdeas.sources.isNullOrEmpty()) viewState.updateSourceItems(listOf())
        filterIdeas.sources?.let {
            if (it.isNotEmpty()) {
                viewState.updateSourceItems(it)
            }
        }
        // These are read into locals before the replay because onFacilitySelected sets department
        // and division to null on filterIdeas.
        val facility = filterIdeas.organization
        val workShop = filterIdeas.department
        val plot = filterIdeas.division
        // The chain is replayed through the selection handlers in order, so the view's buttons end
        // up enabled to match; a workshop without a facility, or a plot without a workshop, is not
        // shown.
        facility?.let {
            onFacilitySelected(facility)
            workShop?.let {
                onWorkshopSelected(workShop)
                plot?.let {
                    onPlotSelected(plot)
                }
            }
        }
        // A missing date shows the choose_date placeholder instead.
        filterIdeas.dateTo?.let {
            viewState.setDateToText(dateFormat.format(it))
        } ?: viewState.setDateToText(getString(R.string.choose_date))
        filterIdeas.dateFrom?.let {
            viewState.setDateFromText(dateFormat.format(it))
        } ?: viewState.setDateFromText(getString(R.string.choose_date))
        // The buttons are set directly here rather than left to the listener.
        val isFiltersValid = filterIdeas.isValid

        viewState.setSaveButtonEnabled(isFiltersValid)
        viewState.setApplyButtonEnabled(isFiltersValid)
    }

    /**
     * Non-empty caller lists are used as they are; a null or empty list triggers a load from
     * ideasManager.
     */
    private fun loadData() {
        if (!currentSourceItems.isNullOrEmpty()) sourceItems = currentSourceItems
        else loadSourceItems()
        if (!currentEffectTypeItems.isNullOrEmpty()) effectTypeItems = currentEffectTypeItems
        else loadEffectTypesItems()
    }

    /**
     * Only stores the result and does not update the view; on failure it shows the error's
     * message, or default_error_msg when that is null.
     */
    private fun loadSourceItems() {
        addDisposable(
            threadWrapper { ideasManager.getFilterSourceItems() }
                .subscribe(
                    { sourceItems = it },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.default_error_msg)
                        )
                    }
                )
        )
    }

    private fun loadEffectTypesItems() {
        addDisposable(
            threadWrapper { ideasManager.getFilterEffectTypeItems() }
                .subscribe(
                    { effectTypeItems = it },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.default_error_msg)
                        )
                    }
                )
        )
    }

    /**
     * Called at start and again after each save, undo, adoption or deletion, to refresh the saved
     * list.
     */
    private fun loadSavedFilters() {
        addDisposable(
            threadWrapper { ideasManager.getSavedFilters() }
                .subscribe(
                    { displaySavedFilters(it) },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.default_error_msg)
                        )
                    }
                )
        )
    }

    /**
     * Example: with 5 filters, the first 3 are shown, the show-all button is visible with the
     * plural text for 5, and savedFilters keeps all 5. With 3 or fewer, all are shown and the
     * button is hidden; with none, the section is hidden.
     */
    private fun displaySavedFilters(filterIdeasList: List<FilterIdeas>) {
        savedFilters = filterIdeasList.map { FilterAdapterItemIdeas(it) }
        val list = if (filterIdeasList.size <= numOfExpandedListItems)
            filterIdeasList
        else
            filterIdeasList.subList(0, numOfExpandedListItems)

        viewState.setSavedFiltersShowAllButtonVisibility(filterIdeasList.size > numOfExpandedListItems)
        viewState.setSavedFiltersShowAllButtonText(
            getQuantityString(
                R.plurals.show_all_filters,
                filterIdeasList.size
            )
        )
        viewState.setSavedFilters(list.map { FilterAdapterItemIdeas(it) })
        viewState.setSavedFilterVisibility(list.isNotEmpty())
    }

    /**
     * Both checkboxes write the same field, so the last change wins, and unchecking either box
     * sets it to null.
     */
    fun onIdeaNameCheckedChanged(isChecked: Boolean) {
        filterIdeas.filterIdeasTextSearchType = if (isChecked) FilterIdeasTextSearchType.NAME.getStringKey() else null
        viewState.setIdeaNameCheckboxState(isChecked)
    }

    fun onIdeaDescriptionCheckedChanged(isChecked: Boolean) {
        filterIdeas.filterIdeasTextSearchType =
            if (isChecked) FilterIdeasTextSearchType.DESCRIPTION.getStringKey() else null
        viewState.setIdeaDescriptionCheckboxState(isChecked)
    }

    fun onFacilityButtonCLicked() {
        openFacilitySelectFragment()
    }

    fun onWorkshopButtonCLicked() {
        openWorkshopSelectFragment()
    }

    fun onPlotButtonCLicked() {
        openPlotSelectFragment()
    }

    private fun openFacilitySelectFragment() {
        router.navigateTo(
            IdeaSelectFacilityFragment.getScreen {
                onFacilitySelected(it)
            }
        )
    }

    /**
     * Picking a facility resets workshop and plot. It enables the workshop button and disables the
     * plot button until a workshop is chosen.
     */
    private fun onFacilitySelected(company: IdNameModel?) {
        filterIdeas.organization = company
        filterIdeas.department = null
        filterIdeas.division = null
        viewState.setChoiceWorkshopButtonEnabled(true)
        viewState.setChoicePlaceButtonEnabled(false)
        viewState.setFacility(company)
        viewState.setWorkshop(null)
        viewState.setPlot(null)
    }

    private fun openWorkshopSelectFragment() {
        router.navigateTo(
            IdeaSelectWorkShopFragment.getScreen(filterIdeas.organization?.id) {
                onWorkshopSelected(it)
            }
        )
    }

    /**
     * Only the plot is reset here; the facility stays.
     */
    private fun onWorkshopSelected(company: IdNameModel) {
        filterIdeas.department = company
        filterIdeas.division = null
        viewState.setChoicePlaceButtonEnabled(true)
        viewState.setWorkshop(company)
        viewState.setPlot(null)
    }

    private fun openPlotSelectFragment() {
        router.navigateTo(
            IdeaSelectPlotFragment.getScreen(filterIdeas.department?.id) {
                onPlotSelected(it)
            }
        )
    }

    private fun onPlotSelected(company: IdNameModel) {
        filterIdeas.division = company
        viewState.setPlot(company)
    }

    /**
     * The date arrives in milliseconds and is stored as is, and the view gets the formatted text.
     */
    fun onDateFromChanged(date: Long?) {
        filterIdeas.dateFrom = date
        viewState.setDateFromText(dateFormat.format(date))
    }

    fun onDateToChanged(date: Long?) {
        filterIdeas.dateTo = date
        viewState.setDateToText(dateFormat.format(date))
    }

    /**
     * The picker opens on the stored start date, or on the current time when none is set. The
     * stored end date is passed along; getDateToDialogConfig passes the start date in the slot
     * before it.
     */
    fun getDateFromDialogConfig(): DatePickerDialogCalendar.DialogConfig {
        return DatePickerDialogCalendar.DialogConfig(
            getString(R.string.date_of_publication_from),
            filterIdeas.dateFrom ?: System.currentTimeMillis(),
            null,
            filterIdeas.dateTo,
            true,
        )
    }

    fun getDateToDialogConfig(): DatePickerDialogCalendar.DialogConfig {
        return DatePickerDialogCalendar.DialogConfig(
            getString(R.string.date_of_publication_to),
            filterIdeas.dateTo ?: System.currentTimeMillis(),
            filterIdeas.dateFrom,
            null,
            true,
        )
    }

    /**
     * The picker gets all loaded sources and the current selection. Its result replaces
     * filterIdeas.sources whole.
     */
    fun onSourceSelectClicked() {
        router.navigateTo(
            FilterItemTextPickerFragment.getScreen(
                sourceItems,
                filterIdeas.sources ?: listOf(),
                FilterItemType.SOURCE,
                object : FilterItemTextPickerListener {
                    override fun onItemsSelected(items: MutableList<FilterItem>) {
                        filterIdeas.sources = items
                        viewState.updateSourceItems(items)
                    }
                }
            )
        )
    }

    /**
     * Checking selects every loaded source, which is none if loading has not finished; unchecking
     * sets an empty list rather than null.
     */
    fun onSourceCheckedChanged(isChecked: Boolean) {
        if (isChecked) filterIdeas.sources = sourceItems
        else filterIdeas.sources = listOf()
        viewState.updateSourceItems(filterIdeas.sources ?: listOf())
    }

    /**
     * apply changes the working filter itself, so its id stays null afterwards. Each save
     * therefore sends an id-less filter and is then followed by a reload of the list.
     */
    fun onFilterNameEntered(filterName: String) {
        filterIdeas.name = filterName
        val filterIdeasToSave =
            filterIdeas.apply { id = null }
        addDisposable(
            threadWrapper { ideasManager.saveFilter(filterIdeasToSave) }
                .subscribe(
                    { loadSavedFilters() },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.default_error_msg)
                        )
                    }
                )
        )
    }

    /**
     * Undoing a delete saves the given filter again, with its own id kept, and then reloads the
     * list.
     */
    fun onFilterDeleteCanceled(filterIdeas: FilterIdeas) {
        addDisposable(
            threadWrapper { ideasManager.saveFilter(filterIdeas) }
                .subscribe(
                    { loadSavedFilters() },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.default_error_msg)
                        )
                    }
                )
        )
    }

    /**
     * The saved-filter screen gets the loaded lists and three callbacks, and those callbacks route
     * back into this presenter.
     */
    fun onFilterIdeasClicked(filterIdeas: FilterIdeas) {
        router.navigateTo(
            IdeasFilterSavedFragment.getScreen(
                filterIdeas,
                sourceItems,
                effectTypeItems,
                { onSavedFilterApplyClicked(it) },
                { onSavedFilterSaveClicked(it) },
                { onSavedFilterDeleteClicked(it) }
            )
        )
    }

    /**
     * Leaves this screen first, then hands the chosen saved filter to the caller.
     */
    private fun onSavedFilterApplyClicked(filterIdeas: FilterIdeas) {
        router.exit()
        applyCallback?.invoke(filterIdeas)
    }

    /**
     * The listener must be attached again because the earlier one belongs to the replaced object;
     * the saved list is then reloaded.
     */
    private fun onSavedFilterSaveClicked(filterIdeas: FilterIdeas) {
        // A copy of the saved filter becomes the working filter, and restoreFiltersState redraws
        // every field from it.
        this.filterIdeas = filterIdeas.copy().also { copied ->
            copied.setFilterListener(object : FilterIdeas.FilterListener {
                override fun onFiltersChanged(isValid: Boolean) {
                    viewState.setApplyButtonEnabled(isValid)
                    viewState.setSaveButtonEnabled(isValid)
                }
            })
        }
        restoreFiltersState()
        loadSavedFilters()
    }

    /**
     * This presenter does not delete anything; it refreshes the list and shows a snackbar for the
     * removed filter, whose undo path is onFilterDeleteCanceled.
     */
    private fun onSavedFilterDeleteClicked(filterIdeas: FilterIdeas) {
        loadSavedFilters()
        viewState.showDeletedFilterSnackbar(filterIdeas)
    }

    /**
     * Saving first asks for a name; the save itself happens in onFilterNameEntered.
     */
    fun onSaveButtonCLicked() {
        viewState.showFilterNameDialog()
    }

    /**
     * Passes the working filter object itself to the caller, not a copy.
     */
    fun onApplyButtonCLicked() {
        router.exit()
        applyCallback?.invoke(filterIdeas)
    }

    /**
     * Replaces the cut list with the full savedFilters from the last load and hides the button.
     */
    fun showAllFiltersButtonClicked() {
        viewState.setSavedFiltersShowAllButtonVisibility(false)
        viewState.setSavedFilters(savedFilters)
    }
}
