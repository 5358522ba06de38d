/*
 * Gives Moxy a new SelectSubjectView$$State on each call, the command-recording view state that
 * SelectSubjectPresenter talks to.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectSubjectPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectSubjectView$$State`()
    }

}
