/*
 * Gives the presenter's view state as a new FeedFilterCompanyNews$$State, through which all
 * viewState calls pass.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedFilterCompanyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FeedFilterCompanyNews$$State`()
}
