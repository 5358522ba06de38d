/*
 * Keeps the typed reason and enables send only for non-empty text. On send it closes the screen
 * and then passes the reason to the callback.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class VacationRejectReasonPresenter(
    private val hint: String?,
    private val callback: ((String) -> Unit)?,
) : BaseFragmentPresenter<VacationRejectReasonView>() {

    /**
     * Empty at the start, so a send before any typing passes an empty string.
     */
    private var comment = ""

    fun onSendButtonClicked() {
        // With a null callback, send only closes the screen.
        router.exit()
        callback?.invoke(comment)
    }

    fun onRejectReasonChanged(text: String) {
        comment = text
        viewState.setSendButtonEnabled(comment.isNotEmpty())
    }

    init {
        viewState.setEditTextHint(hint ?: getString(R.string.request_reject_reason))
    }
}
