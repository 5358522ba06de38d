/*
 * Gives the MVP library a fresh BlogDraftsListView$$State instance to serve as the presenter's
 * viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BlogDraftsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BlogDraftsListView$$State`()
}
