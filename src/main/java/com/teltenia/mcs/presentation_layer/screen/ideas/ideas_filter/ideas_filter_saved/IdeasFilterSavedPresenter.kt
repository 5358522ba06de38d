/*
 * Backs the screen for editing a saved ideas filter, working on its own FilterIdeas instance. On
 * creation it pushes that instance's fields into the view. After that it updates both the instance
 * and the view as the user picks the text search mode, facility, workshop, plot, dates and
 * sources. Facility, workshop and plot form a cascade in which choosing a higher level clears the
 * lower ones. Save and delete go through ideasManager and, on success, close the screen and hand
 * the instance to the matching callback. Apply closes the screen and hands it back without calling
 * ideasManager.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.entity.FilterIdeas.FilterListener
import com.teltenia.mcs.data_layer.enums.FilterIdeasTextSearchType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar.DialogConfig
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerFragment
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerListener
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemType
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility.IdeaSelectFacilityFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot.IdeaSelectPlotFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_workshop.IdeaSelectWorkShopFragment
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class IdeasFilterSavedPresenter(
    private val currentFilterIdeas: FilterIdeas?,
    private val currentSourceItems: List<FilterItem>?,
    private val currentEffectTypeItems: List<FilterItem>?,
    private val applyCallback: ((FilterIdeas) -> Unit)?,
    private val saveCallback: ((FilterIdeas) -> Unit)?,
    private val deleteCallback: ((FilterIdeas) -> Unit)?
) : BaseFragmentPresenter<IdeasFilterSavedView>() {
    /**
     * Edits go to this instance, built by copy() from currentFilterIdeas or fresh when none is
     * given. Comparing it with currentFilterIdeas decides whether save is enabled, so with no
     * filter passed in save stays disabled.
     */
    private val filterIdeas = currentFilterIdeas?.copy() ?: FilterIdeas()

    private var sourceItems: List<FilterItem> = emptyList()
    private var effectTypeItems: List<FilterItem> = emptyList()

    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    /**
     * The listener is registered before restoreFiltersState runs, and restoreFiltersState ends by
     * setting the save button directly.
     */
    init {
        viewState.setTitle(filterIdeas.name ?: "")

        filterIdeas.setFilterListener(object : FilterListener {
            override fun onFiltersChanged(isValid: Boolean) {
                // Save is enabled only for an existing filter whose edited instance now differs
                // from it; isValid is ignored.
                viewState.setSaveButtonEnabled(currentFilterIdeas != null && currentFilterIdeas != filterIdeas)
            }
        })

        restoreFiltersState()

        loadData()
    }

    private fun restoreFiltersState() {
        // Only NAME or DESCRIPTION checks a box; any other or missing type leaves both unchecked.
        val textSearchType = FilterIdeasTextSearchType.getType(filterIdeas.filterIdeasTextSearchType)
        when (textSearchType) {
            FilterIdeasTextSearchType.NAME -> viewState.setIdeaNameCheckboxState(true)
            FilterIdeasTextSearchType.DESCRIPTION -> viewState.setIdeaDescriptionCheckboxState(true)
            else -> {}
        }

        filterIdeas.sources?.let { if (it.isNotEmpty()) viewState.updateSourceItems(it) }

        // All three are read before replaying, because onFacilitySelected and onWorkshopSelected
        // null out the lower levels on filterIdeas.
        val facility = filterIdeas.organization
        val workshop = filterIdeas.department
        val plot = filterIdeas.division

        // The cascade is replayed top-down through the same handlers the pickers use, so a
        // workshop is restored only under a facility, and a plot only under a workshop.
        facility?.let {
            onFacilitySelected(facility)
            workshop?.let {
                onWorkshopSelected(workshop)
                plot?.let {
                    onPlotSelected(plot)
                }
            }
        }

        filterIdeas.dateTo?.let {
            viewState.setDateToText(dateFormat.format(it))
        }

        filterIdeas.dateFrom?.let {
            viewState.setDateFromText(dateFormat.format(it))
        }

        viewState.setSaveButtonEnabled(currentFilterIdeas != null && currentFilterIdeas != filterIdeas)
    }

    private fun loadData() {
        // A list passed in is reused, while a null or empty one triggers a load; until that
        // finishes the field stays an empty list.
        if (currentSourceItems.isNullOrEmpty()) {
            loadSourceItems()
        } else {
            sourceItems = currentSourceItems
        }

        if (currentEffectTypeItems.isNullOrEmpty()) {
            loadEffectTypesItems()
        } else {
            effectTypeItems = currentEffectTypeItems
        }
    }

    private fun loadSourceItems() {
        // On success the list is only stored, not shown, and is read later by
        // onSourceSelectClicked and onSourceCheckedChanged. Errors show the localized message or a
        // default string.
        val disposable = threadWrapper {
            ideasManager.getFilterSourceItems()

        }.subscribe({
            sourceItems = it
        }, {
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_msg))
        })

        addDisposable(disposable)
    }

    private fun loadEffectTypesItems() {
        val disposable = threadWrapper {
            ideasManager.getFilterEffectTypeItems()

        }.subscribe({
            effectTypeItems = it
        }, {
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_msg))
        })

        addDisposable(disposable)
    }

    fun onIdeaNameCheckedChanged(isChecked: Boolean) {
        // Both checkboxes write the same field, so checking one replaces the other's type and
        // unchecking either clears it. For example, with NAME set, checking description leaves
        // DESCRIPTION.
        filterIdeas.filterIdeasTextSearchType =
            if (isChecked) FilterIdeasTextSearchType.NAME.getStringKey()
            else null
        viewState.setIdeaNameCheckboxState(isChecked)
    }

    fun onIdeaDescriptionCheckedChanged(isChecked: Boolean) {
        filterIdeas.filterIdeasTextSearchType =
            if (isChecked) FilterIdeasTextSearchType.DESCRIPTION.getStringKey()
            else null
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
        router.navigateTo(IdeaSelectFacilityFragment.getScreen { onFacilitySelected(it) })
    }

    /**
     * Choosing a facility clears workshop and plot, enables the workshop button, disables the plot
     * button and blanks both in the view.
     */
    private fun onFacilitySelected(it: IdNameModel) {
        filterIdeas.organization = it
        filterIdeas.department = null
        filterIdeas.division = null

        viewState.setChoiceWorkshopButtonEnabled(true)
        viewState.setChoicePlaceButtonEnabled(false)

        viewState.setFacility(it)
        viewState.setWorkshop(null)
        viewState.setPlot(null)
    }

    private fun openWorkshopSelectFragment() {
        // The workshop list is scoped by the chosen facility's id, which is null when no facility
        // is set.
        router.navigateTo(IdeaSelectWorkShopFragment.getScreen(filterIdeas.organization?.id) {
            onWorkshopSelected(it)
        })
    }

    private fun onWorkshopSelected(it: IdNameModel) {
        filterIdeas.department = it
        filterIdeas.division = null

        viewState.setChoicePlaceButtonEnabled(true)

        viewState.setWorkshop(it)
        viewState.setPlot(null)
    }

    private fun openPlotSelectFragment() {
        // The plot list is scoped by the chosen workshop's id, which is null when no workshop is
        // set.
        router.navigateTo(IdeaSelectPlotFragment.getScreen(filterIdeas.department?.id) {
            onPlotSelected(it)
        })
    }

    private fun onPlotSelected(it: IdNameModel) {
        filterIdeas.division = it
        viewState.setPlot(it)
    }

    /**
     * Dates are stored as epoch millis and shown as "dd MMMM yyyy" in the device locale.
     */
    fun onDateFromChanged(date: Long) {
        filterIdeas.dateFrom = date
        viewState.setDateFromText(dateFormat.format(date))
    }

    fun onDateToChanged(date: Long) {
        filterIdeas.dateTo = date
        viewState.setDateToText(dateFormat.format(date))
    }

    /**
     * The from-picker cannot pass the current to-date, and the to-picker below cannot precede the
     * from-date. Each opens on the current time when its date is unset.
     */
    fun getDateFromDialogConfig(): DialogConfig {
        return DialogConfig(
            title = getString(R.string.date_of_publication_from),
            selectedDate = filterIdeas.dateFrom ?: System.currentTimeMillis(),
            minDate = null,
            maxDate = filterIdeas.dateTo,
            gravityBottom = true
        )
    }

    fun getDateToDialogConfig(): DialogConfig {
        return DialogConfig(
            title = getString(R.string.date_of_publication_to),
            selectedDate = filterIdeas.dateTo ?: System.currentTimeMillis(),
            minDate = filterIdeas.dateFrom,
            maxDate = null,
            gravityBottom = true
        )
    }

    /**
     * The picker gets the full loaded list and the current selection; its result replaces sources
     * wholesale.
     */
    fun onSourceSelectClicked() {
        router.navigateTo(
            FilterItemTextPickerFragment.getScreen(
                allItems = sourceItems,
                checkedItems = filterIdeas.sources ?: emptyList(),
                filterItemType = FilterItemType.SOURCE,
                listener = object : FilterItemTextPickerListener {
                    override fun onItemsSelected(items: MutableList<FilterItem>) {
                        filterIdeas.sources = items
                        viewState.updateSourceItems(items)
                    }
                }
            )
        )
    }

    /**
     * Checking copies in every loaded source, while unchecking stores an empty list rather than
     * null.
     */
    fun onSourceCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            filterIdeas.sources = sourceItems
        } else {
            filterIdeas.sources = emptyList()
        }
        viewState.updateSourceItems(filterIdeas.sources ?: emptyList())
    }

    fun onSaveButtonCLicked() {
        // The screen exits before saveCallback receives the edited instance. On failure the screen
        // stays open and shows the error.
        val disposable = threadWrapper {
            ideasManager.saveFilter(filterIdeas)

        }.subscribe({
            router.exit()
            saveCallback?.invoke(filterIdeas)

        }, {
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
        })

        addDisposable(disposable)
    }

    fun onDeleteButtonCLicked() {
        // Without an id there is nothing to delete, so the click does nothing.
        filterIdeas.id?.let {
            val disposable = threadWrapper {
                ideasManager.deleteFilter(it)

            }.subscribe({
                router.exit()
                deleteCallback?.invoke(filterIdeas)

            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })

            addDisposable(disposable)
        }
    }

    fun onApplyButtonClicked() {
        // Apply hands back the edited instance without persisting it.
        router.exit()
        applyCallback?.invoke(filterIdeas)
    }
}
