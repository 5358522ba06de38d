/*
 * Supplies the view state behind the presenter's viewState, creating a new
 * FilterItemTextPickerView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterItemTextPickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FilterItemTextPickerView$$State`()

}
