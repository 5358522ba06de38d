/*
 * Keeps one working news filter for the filter screen and keeps the view's checkboxes, date
 * labels, rubric and vacancy lists and button states in step with it. Construction redraws the
 * view from the incoming filter, takes item lists passed in or fetches them through feedManager,
 * and loads the saved filters. Each user action edits filterNews and pushes the matching view
 * update, while a listener on the filter enables or disables the apply and save buttons. Saving
 * stores the filter and reloads the saved list. Applying leaves the screen through the router and
 * hands filterNews to applyCallback.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItemNews
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerFragment
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerListener
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemType
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Non-empty item lists passed in are used as they are, so no fetch is made for them. A null
 * applyCallback means applying only closes the screen.
 */
@InjectViewState
class FeedNewsFilterMainPresenter(
    currentFilterNews: FilterNews?,
    private val currentRubricItems: List<FilterItem>?,
    private val currentVacancyItems: List<FilterItem>?,
    private val currentAppointmentItems: List<FilterItem>?,
    private val applyCallback: ((FilterNews) -> Unit)?
) : BaseFragmentPresenter<FeedNewsFilterMainView>() {

    /**
     * Starts from currentFilterNews.copy(), or from a fresh FilterNews when the argument is null.
     * Every handler below edits this one object.
     */
    private var filterNews: FilterNews = currentFilterNews?.copy() ?: FilterNews()
    /**
     * These three lists stay empty until loadData assigns them. Until then, pickers and the
     * select-all checkboxes work on an empty list.
     */
    private var rubricItems: List<FilterItem> = emptyList()
    private var vacancyItems: List<FilterItem> = emptyList()
    private var appointmentItems: List<FilterItem> = emptyList()
    /**
     * Holds the full saved list as adapter items, so showAllFiltersButtonClicked can show every
     * entry after displaySavedFilters showed only the first few.
     */
    private var savedFilters: List<FilterAdapterItemNews> = emptyList()
    /**
     * Turns epoch-millisecond dates into day, full month name and four-digit year, in the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    /**
     * Sets how many saved filters show before the show-all button is needed. With 5 saved, 3 are
     * shown and the button appears.
     */
    private val numOfExpandedListItems = 3

    init {
        // Registered first, so validity callbacks from FilterNews drive both buttons from here on.
        filterNews.setFilterListener(object : FilterNews.FilterListener {
            override fun onFiltersChanged(isValid: Boolean) {
                viewState.setApplyButtonEnabled(isValid)
                viewState.setSaveButtonEnabled(isValid)
            }
        })
        // The order is: redraw the view from filterNews, then get the item lists, then load the
        // saved filters.
        restoreFiltersState()
        loadData()
        loadSavedFilters()
    }

    /**
     * Empty or null rubric and vacancy lists and unset dates are skipped, which leaves the view's
     * defaults. Both buttons are set straight from isValid rather than waiting for a listener
     * callback.
     */
    private fun restoreFiltersState() {
        filterNews.rubrics?.let {
            if (it.isNotEmpty()) viewState.updateRubricItems(it)
        }
        filterNews.vacancies?.let {
            if (it.isNotEmpty()) viewState.updateVacancyItems(it)
        }

        viewState.setAppointmentCheckboxState(filterNews.isAppointmentInNews)
        viewState.setCommunityCheckboxState(filterNews.isCommunityRepost)
        viewState.setBlogCheckboxState(filterNews.isBlogRepost)

        filterNews.dateTo?.let {
            viewState.setDateToText(dateFormat.format(it))
        }
        filterNews.dateFrom?.let {
            viewState.setDateFromText(dateFormat.format(it))
        }
        val newBtnState = filterNews.isValid()
        viewState.setSaveButtonEnabled(newBtnState)
        viewState.setApplyButtonEnabled(newBtnState)
    }

    private fun loadData() {
        // A passed-in list wins only when it is non-null and non-empty, and isNullOrEmpty lets it
        // smart-cast to a non-null list. Otherwise the list is fetched.
        if (!currentRubricItems.isNullOrEmpty()) rubricItems = currentRubricItems
        else loadRubricItems()

        if (!currentVacancyItems.isNullOrEmpty()) vacancyItems = currentVacancyItems
        else loadVacancyItems()

        if (!currentAppointmentItems.isNullOrEmpty()) appointmentItems = currentAppointmentItems
        else loadAppointmentItems()
    }

    /**
     * The fetched list is assigned inside func, so the success handler has nothing to do. On
     * error, the error's localizedMessage is shown, or err_unknown when that message is null.
     */
    private fun loadRubricItems() {
        addDisposable(
            threadWrapper(func = {
                rubricItems = feedManager.getFilterRubricItems()
            }).subscribe(
                {},
                { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) }
            )
        )
    }

    /**
     * Works the same way as loadRubricItems, for vacancies.
     */
    private fun loadVacancyItems() {
        addDisposable(
            threadWrapper(func = {
                vacancyItems = feedManager.getFilterVacancyItems()
            }).subscribe(
                {},
                { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) }
            )
        )
    }

    /**
     * Works the same way as loadRubricItems, for appointments.
     */
    private fun loadAppointmentItems() {
        addDisposable(
            threadWrapper(func = {
                appointmentItems = feedManager.getFilterAppointmentItems()
            }).subscribe(
                {},
                { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) }
            )
        )
    }

    /**
     * Passes the fetched list to displaySavedFilters. It runs again after every save, so the list
     * shown follows the store.
     */
    private fun loadSavedFilters() {
        addDisposable(
            threadWrapper(func = {
                feedManager.getSavedNewsFilters()
            }).subscribe(
                { displaySavedFilters(it) },
                { error -> viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown)) }
            )
        )
    }

    /**
     * With 5 filters, savedFilters holds 5 items, the view gets the first 3, and the button shows
     * with plural text for 5. With 2 filters, both show and the button is hidden. With 0, the
     * section is hidden.
     */
    private fun displaySavedFilters(filterNewsList: List<FilterNews>) {
        savedFilters = filterNewsList.map { FilterAdapterItemNews(it) }

        val tempFilterList =
            if (filterNewsList.size <= numOfExpandedListItems) filterNewsList
            else filterNewsList.subList(0, numOfExpandedListItems)

        viewState.setSavedFiltersShowAllButtonVisibility(filterNewsList.size > numOfExpandedListItems)
        viewState.setSavedFiltersShowAllButtonText(getQuantityString(R.plurals.show_all_filters, filterNewsList.size))
        viewState.setSavedFilters(tempFilterList.map { FilterAdapterItemNews(it) })
        viewState.setSavedFilterVisibility(tempFilterList.isNotEmpty())
    }

    /**
     * The checkbox handlers write the flag, then echo it to the view so the view matches the
     * model.
     */
    fun onCommunitiesCheckedChanged(isChecked: Boolean) {
        filterNews.isCommunityRepost = isChecked
        viewState.setCommunityCheckboxState(isChecked)
    }

    fun onBlogCheckedChanged(isChecked: Boolean) {
        filterNews.isBlogRepost = isChecked
        viewState.setBlogCheckboxState(isChecked)
    }

    fun onAppointmentCheckedChanged(isChecked: Boolean) {
        filterNews.isAppointmentInNews = isChecked
        viewState.setAppointmentCheckboxState(isChecked)
    }

    /**
     * Stores the date as epoch milliseconds and shows it formatted with dateFormat.
     */
    fun onDateFromChanged(date: Long?) {
        filterNews.dateFrom = date
        viewState.setDateFromText(dateFormat.format(date))
    }

    fun onDateToChanged(date: Long?) {
        filterNews.dateTo = date
        viewState.setDateToText(dateFormat.format(date))
    }

    /**
     * Caps the from-date at the current dateTo, so the user cannot pick a start after the end. It
     * opens on today when no from-date is set.
     */
    fun getDateFromDialogConfig(): DatePickerDialogCalendar.DialogConfig {
        return DatePickerDialogCalendar.DialogConfig(
            title = getString(R.string.date_of_publication_from),
            selectedDate = filterNews.dateFrom ?: System.currentTimeMillis(),
            minDate = null,
            maxDate = filterNews.dateTo,
            gravityBottom = true
        )
    }

    /**
     * Mirrors the from-date dialog: the current dateFrom is the lower bound, and it opens on today
     * when no to-date is set.
     */
    fun getDateToDialogConfig(): DatePickerDialogCalendar.DialogConfig {
        return DatePickerDialogCalendar.DialogConfig(
            title = getString(R.string.date_of_publication_to),
            selectedDate = filterNews.dateTo ?: System.currentTimeMillis(),
            minDate = filterNews.dateFrom,
            maxDate = null,
            gravityBottom = true
        )
    }

    /**
     * Gives the picker every loaded rubric plus the current selection. Its callback replaces
     * filterNews.rubrics and redraws the list.
     */
    fun onRubricSelectClicked() {
        router.navigateTo(
            FilterItemTextPickerFragment.getScreen(
                rubricItems,
                filterNews.rubrics ?: emptyList(),
                FilterItemType.RUBRIC,
                object : FilterItemTextPickerListener {
                    override fun onItemsSelected(items: MutableList<FilterItem>) {
                        filterNews.rubrics = items
                        viewState.updateRubricItems(items)
                    }
                }
            )
        )
    }

    /**
     * Checking selects every loaded rubric. Unchecking sets an empty list, not null.
     */
    fun onRubricCheckedChanged(isChecked: Boolean) {
        isChecked.let {
            if (it) filterNews.rubrics = rubricItems
            else filterNews.rubrics = emptyList()
            viewState.updateRubricItems(filterNews.rubrics ?: emptyList())
        }
    }

    /**
     * Works like onRubricSelectClicked, for vacancies.
     */
    fun onVacancySelectClicked() {
        router.navigateTo(
            FilterItemTextPickerFragment.getScreen(
                vacancyItems,
                filterNews.vacancies ?: emptyList(),
                FilterItemType.VACANCY,
                object : FilterItemTextPickerListener {
                    override fun onItemsSelected(items: MutableList<FilterItem>) {
                        filterNews.vacancies = items
                        viewState.updateVacancyItems(items)
                    }
                }
            )
        )
    }

    /**
     * Works like onRubricCheckedChanged: checking selects all loaded vacancies, unchecking clears
     * them.
     */
    fun onVacancyCheckedChanged(isChecked: Boolean) {
        isChecked.let {
            if (it) filterNews.vacancies = vacancyItems
            else filterNews.vacancies = emptyList()
            viewState.updateVacancyItems(filterNews.vacancies ?: emptyList())
        }
    }

    fun onFilterNewsClicked() {
    }

    /**
     * apply returns the same object, so the name and the null id are written onto the working
     * filter, and saveNewsFilter receives that object. On success, the saved list is reloaded.
     */
    fun onFilterNameEntered(filterName: String) {
        val saveFilterNews = filterNews
            .apply {
                name = filterName
                id = null
            }
        addDisposable(
            threadWrapper(func = {
                feedManager.saveNewsFilter(saveFilterNews)
            }).subscribe(
                { loadSavedFilters() },
                { error ->
                    viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * Saves the given filter again through saveNewsFilter, then reloads the saved list.
     */
    fun onFilterDeleteCanceled(filterNews: FilterNews) {
        addDisposable(
            threadWrapper(func = {
                feedManager.saveNewsFilter(filterNews)
            }).subscribe(
                { loadSavedFilters() },
                { error ->
                    viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * Closes the screen before passing the chosen saved filter to applyCallback.
     */
    private fun onSavedFilterApplyClicked(filterNews: FilterNews) {
        router.exit()
        applyCallback?.invoke(filterNews)
    }

    /**
     * Makes the chosen saved filter the working one, then redraws the view and the saved list from
     * it.
     */
    private fun onSavedFilterSaveClicked(filterNews: FilterNews) {
        this.filterNews = filterNews
        restoreFiltersState()
        loadSavedFilters()
    }

    /**
     * Reloads the saved list, then passes the deleted filter to the snackbar.
     */
    private fun onSavedFilterDeleteClicked(filterNews: FilterNews) {
        loadSavedFilters()
        viewState.showDeletedFilterSnackbar(filterNews)
    }

    /**
     * Saving waits for a name from this dialog.
     */
    fun onSaveButtonCLicked() {
        viewState.showFilterNameDialog()
    }

    /**
     * Exits first, then passes the working filter to applyCallback. When applyCallback is null, it
     * only exits.
     */
    fun onApplyButtonCLicked() {
        router.exit()
        applyCallback?.invoke(filterNews)
    }

    /**
     * Hides the button and replaces the shortened list with every saved filter.
     */
    fun showAllFiltersButtonClicked() {
        viewState.setSavedFiltersShowAllButtonVisibility(false)
        viewState.setSavedFilters(savedFilters)
    }

    /**
     * Clears the rubrics, the three flags and both dates on the model, then the matching view
     * parts. The apply button is disabled directly.
     */
    fun onResetFiltersButtonClicked() {
        filterNews.rubrics = emptyList()
        filterNews.isAppointmentInNews = false
        filterNews.isCommunityRepost = false
        filterNews.isBlogRepost = false
        filterNews.dateFrom = null
        filterNews.dateTo = null

        viewState.updateRubricItems(emptyList())
        viewState.setAppointmentCheckboxState(false)
        viewState.setCommunityCheckboxState(false)
        viewState.setBlogCheckboxState(false)
        viewState.setDateFromText(null)
        viewState.setDateToText(null)
        viewState.setApplyButtonEnabled(false)
    }
}
