/*
 * Supplies the presenter with a new AddCommentView$$State on each call, which stands between
 * AddCommentPresenter and the attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Generated code
class `AddCommentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `AddCommentView$$State`()
    }
}
