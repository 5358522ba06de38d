package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider and the view state by their generated names
class `SingleCategoryPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Builds a new view state object on every call.
        return `SingleCategoryView$$State`()
    }
}
