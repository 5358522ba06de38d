/*
 * Supplies the view state for the create-complex presenter by returning a new
 * CreateComplexView$$State each time the ViewStateProvider base asks for one.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateComplexView$$State`()
    }
}
