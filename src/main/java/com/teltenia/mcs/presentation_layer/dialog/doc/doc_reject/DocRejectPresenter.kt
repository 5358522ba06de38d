/*
 * Holds the reject dialog's selection state, starts loading the reason list as soon as it is
 * constructed, and sends each change to the view as a whole DocRejectState through render.
 * Selection is single-choice by id, and after each click the choice and reset buttons are enabled
 * only while a reason is selected. Choosing a reason or asking for another one dismisses the
 * dialog and navigates on, copying the nav data into the next screen's own nav data.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectReasonState
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectState
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationFragment
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationNavData
import com.teltenia.mcs.presentation_layer.screen.doc.reject_reason.DocRejectReasonFragment
import com.teltenia.mcs.presentation_layer.screen.doc.reject_reason.DocRejectReasonNavData

@InjectViewState
class DocRejectPresenter(private val navData: DocRejectNavData): BasePresenter<DocRejectView>() {

    private var state: DocRejectState = DocRejectState()

    init {
        getReasons()
    }

    fun onChoiceButtonClicked() {
        // Selected names are joined with ", " into the commentary: a single selection gives just
        // that name, and no selection gives an empty string.
        val selectedReasons = state.reasons.mapNotNull { if (it.isSelected) it.name else null }
        viewState.dismissDialog()
        router.navigateTo(
            DocCodeConfirmationFragment.getScreen(
                navData = DocCodeConfirmationNavData.Rejecting(
                    workId = navData.workId,
                    subWorkId = navData.subWorkId,
                    taskId = navData.taskId,
                    dispositionCode = navData.dispositionCode,
                    dispositionAction = navData.dispositionAction,
                    commentary = selectedReasons.joinToString()
                )
            )
        )
    }

    fun onResetClicked() {
        state = state.copy(
            reasons = state.reasons.map { it.copy(isSelected = false) },
            isSelectButtonEnabled = false, // todo check
            isResetButtonEnabled = false // todo check
        )
        viewState.render(state)
    }

    fun onOtherClicked() {
        viewState.dismissDialog()
        router.navigateTo(
            DocRejectReasonFragment.getScreen(
                navData = DocRejectReasonNavData(
                    workId = navData.workId,
                    subWorkId = navData.subWorkId,
                    taskId = navData.taskId,
                    dispositionCode = navData.dispositionCode,
                    dispositionAction = navData.dispositionAction,
                )
            )
        )
    }

    fun onItemClicked(item: DocRejectReasonState) {
        // Clicking the selected reason clears it, and clicking another moves the selection there.
        // With reasons 1, 2 and 3 and reason 2 selected, clicking 2 leaves none selected and
        // disables both buttons, while clicking 3 selects only 3. Reasons that share an id, such
        // as several whose missing id became 0, toggle together.
        val newReasons = state.reasons.map {
            if (it.id == item.id)
                it.copy(isSelected = !it.isSelected)
            else
                it.copy(isSelected = false)
        }
        val isActive = newReasons.any { it.isSelected }
        state = state.copy(
            reasons = newReasons,
            isSelectButtonEnabled = isActive,
            isResetButtonEnabled = isActive,
        )
        viewState.render(state)
    }

    private fun getReasons() {
        val disposable = singleWrapper {
            docManager.getRejectReasons()
        }
            .doOnSubscribe {
                // Progress is shown on subscribe and hidden after either success or error ends the
                // call.
                viewState.setProgressVisibility(true)
            }
            .doAfterTerminate {
                viewState.setProgressVisibility(false)
            }
            .subscribe({ r ->
                if (r.isSuccessful && r.value != null) {
                    // A missing id becomes 0 and a missing name an empty string, and every reason
                    // starts unselected.
                    val reasons = r.value!!.map {
                        DocRejectReasonState(
                            id = it.id ?: 0,
                            name = it.name ?: "",
                            isSelected = false,
                        )
                    }
                    state = state.copy(reasons = reasons)

                    viewState.render(state)
                } else {
                    // A completed call without a usable value shows the error from the response. A
                    // thrown error below is logged and shows its message, or the default error
                    // string when it has none.
                    viewState.showMessage(getHandledMessage(r.error))
                }

            }, {
                Log.e("getReasons", "Error fetching reject reasons: ${it.localizedMessage}")
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            })

        addDisposable(disposable)
    }
}
