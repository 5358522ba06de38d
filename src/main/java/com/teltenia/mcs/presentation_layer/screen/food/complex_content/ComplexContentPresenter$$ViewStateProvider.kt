/*
 * Gives Moxy the view state for ComplexContentPresenter by creating a new
 * ComplexContentView$$State each time getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ComplexContentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ComplexContentView$$State`()
    }
}
