/*
 * Supplies this presenter's view state. Each call returns a fresh
 * `SelectionListIdNameView$$State`, through which the MVP library relays commands to the view.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectionListIdNamePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelectionListIdNameView$$State`()
}
