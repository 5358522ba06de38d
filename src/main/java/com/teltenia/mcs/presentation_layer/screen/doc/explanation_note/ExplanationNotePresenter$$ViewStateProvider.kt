/*
 * Gives the explanation-note presenter a new ExplanationNoteView$$State on each call, which
 * records view commands and replays them on attach.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ExplanationNotePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ExplanationNoteView$$State`()
    }
}
