/*
 * Holds the food-division choice. It loads divisions through foodManager, selects one
 * automatically when it is the only option or matches the saved division, and lets the view pick
 * another. The choice lives in selectedDivision and is saved to foodManager only on confirm, just
 * before navigating to the categories list. The initial load and pull-to-refresh share
 * handleDivisions but drive different progress indicators.
 */
package com.teltenia.mcs.presentation_layer.screen.food

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodDivisionModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.CategoriesListFragment
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class FoodPresenter : BaseFragmentPresenter<FoodView>() {

    /**
     * Not cleared when a reload finds no match, so the earlier choice remains.
     */
    private var selectedDivision: FoodDivisionModel? = null
    private val divisions: MutableList<FoodDivisionModel> = mutableListOf()

    /**
     * The saved division is checked while divisions is still empty, so nothing is selected yet.
     * The check runs again against the list once loading succeeds.
     */
    init {
        getAvailableFoodDivisions()
        checkForSavedDivision()
    }

    fun onDivisionButtonClicked() {
        // This is an empty list if no load has succeeded yet.
        viewState.showChooseDivisionDialog(divisions)
    }

    fun retryGettingFoodDivisions() {
        getAvailableFoodDivisions()
    }

    fun onDivisionSelected(division: FoodDivisionModel) {
        selectedDivision = division
        viewState.apply {
            setDivision(division)
            activateConfirmButton()
        }
    }

    fun onConfirmButtonClicked() {
        // With no selection nothing is saved, but navigation still happens.
        saveDivision()
        navigateToCategoriesScreen()
    }

    fun onSwipeRefresh() {
        refresh()
    }

    private fun getAvailableFoodDivisions() {
        // For the initial load, results are observed on the main thread and the general progress
        // indicator is shown, then hidden after either outcome. A successful response with no
        // value is treated as an error.
        singleWrapper { foodManager.getDivisions() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        divisions.clear()
                        divisions.addAll(response.value)
                        handleDivisions()
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                }, { t -> viewState.showMessage(t.localizedMessage ?: getString(R.string.err_unknown)) })
            .also(::addDisposable)
    }

    private fun refresh() {
        // Sends the same request as the initial load but drives the swipe indicator; doFinally
        // also clears it if the subscription is disposed early.
        singleWrapper { foodManager.getDivisions() }
            .doOnSubscribe { viewState.setRefreshing(true) }
            .doFinally { viewState.setRefreshing(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        divisions.clear()
                        divisions.addAll(response.value)
                        handleDivisions()
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                }, { t -> viewState.showMessage(t.localizedMessage ?: getString(R.string.err_unknown)) })
            .also { addDisposable(it) }
    }

    private fun handleDivisions() {
        // A single division is chosen outright, e.g. a list [A] selects A. Otherwise the saved
        // division is looked up by id, and no match leaves the selection unchanged.
        if (divisions.size == 1) onDivisionSelected(divisions[0])
        else checkForSavedDivision()
    }

    private fun checkForSavedDivision() {
        // Matching is by id, so a loaded model with the same id selects the list's own instance.
        foodManager.loadDivision()?.let { division ->
            divisions.firstOrNull { it.id == division.id }?.let(::onDivisionSelected)
        }
    }

    private fun saveDivision() {
        selectedDivision?.let(foodManager::saveDivision)
    }

    private fun navigateToCategoriesScreen() {
        router.navigateTo(CategoriesListFragment.getScreen())
    }
}
