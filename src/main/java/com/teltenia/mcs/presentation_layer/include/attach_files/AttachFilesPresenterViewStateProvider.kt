/*
 * Gives Moxy a new AttachFilesView$$State on each getViewState call, and that object holds the
 * commands queued for AttachFilesView.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AttachFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AttachFilesView$$State`()
}
