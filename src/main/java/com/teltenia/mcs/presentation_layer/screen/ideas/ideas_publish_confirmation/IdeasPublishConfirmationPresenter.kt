/*
 * Ends the confirmation screen either way through the router. Only the publish choice then runs
 * the stored callback, and a null callback is skipped.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_publish_confirmation

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class IdeasPublishConfirmationPresenter(
    private val callback: (() -> Unit)?
)
    : BaseFragmentPresenter<IdeasPublishConfirmationView>() {

    fun onYesButtonClicked(){
        router.exit()
        callback?.invoke()
    }

    fun onNoButtonClicked(){
        router.exit()
    }
}
