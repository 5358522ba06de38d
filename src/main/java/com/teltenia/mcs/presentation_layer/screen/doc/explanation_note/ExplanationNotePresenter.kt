/*
 * Builds the note screen's state from the given HTML and pushes it to the view once, at
 * construction. On back it leaves the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class ExplanationNotePresenter(explanationHtmlString: String) :
    BaseFragmentPresenter<ExplanationNoteView>() {

    init {
        viewState.render(ExplanationNoteFragmentState(explanationHtmlString))
    }

    fun onBackPressed() {
        router.exit()
    }
}
