/*
 * Supplies Moxy with the generated view state for the document-download presenter, creating a new
 * command-queueing proxy on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_doc_download

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommunityDocDownloadPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CommunityDocDownloadView$$State`()
}
