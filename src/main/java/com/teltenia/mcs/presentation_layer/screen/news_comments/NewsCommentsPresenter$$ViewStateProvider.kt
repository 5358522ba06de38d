/*
 * Tells Moxy which view state to wrap around NewsCommentsPresenter: a fresh
 * NewsCommentsView$$State each time it is asked.
 */
package com.teltenia.mcs.presentation_layer.screen.news_comments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsCommentsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsCommentsView$$State`()
    }
}
