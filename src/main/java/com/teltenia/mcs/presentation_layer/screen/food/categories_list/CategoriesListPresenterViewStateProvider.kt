/*
 * Supplies this presenter's view state by returning a new CategoriesListView$$State each time it
 * is asked.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CategoriesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoriesListView$$State`()
    }
}
