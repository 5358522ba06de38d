/*
 * Hands the MVP library a new PostDetailView$$State instance each time a view state is requested
 * for PostDetailPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.post_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PostDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PostDetailView$$State`()
    }
}
