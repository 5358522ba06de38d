/*
 * Supplies this presenter's view state: every call to getViewState returns a new
 * IdeasAllListView$$State instance.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IdeasAllListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IdeasAllListView$$State`()
    }
}
