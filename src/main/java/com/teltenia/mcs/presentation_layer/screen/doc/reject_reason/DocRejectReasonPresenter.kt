/*
 * Drives the reject-reason screen by keeping the typed reason in a state object and rendering it
 * after each edit. On save it forwards the nav data and the current reason to the
 * code-confirmation screen as a rejection.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

import android.text.Editable
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationFragment
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationNavData

@InjectViewState
class DocRejectReasonPresenter(
    private val navData: DocRejectReasonNavData
) : BaseFragmentPresenter<DocRejectReasonView>() {

    private var state: DocRejectReasonState = DocRejectReasonState()

    fun closeScreen() {
        router.exit()
    }

    /**
     * Sends the reason last stored by afterTextEdited, so before any edit it sends an empty
     * string.
     */
    fun onSaveClicked() {
        router.navigateTo(
            DocCodeConfirmationFragment.getScreen(
                DocCodeConfirmationNavData.Rejecting(
                    navData.workId,
                    navData.subWorkId,
                    navData.taskId,
                    navData.dispositionCode,
                    navData.dispositionAction,
                    state.reason
                )
            )
        )
    }

    fun afterTextEdited(newText: Editable?) {
        // Null text from the view becomes empty, and blank text such as "  " keeps save disabled.
        val reason = newText?.toString().orEmpty()
        state = state.copy(
            reason = reason,
            isSaveButtonEnabled = reason.isNotBlank()
        )

        viewState.render(state)
    }
}
