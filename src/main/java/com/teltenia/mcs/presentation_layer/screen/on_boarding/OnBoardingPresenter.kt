package com.teltenia.mcs.presentation_layer.screen.on_boarding

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter

/**
 * Keeps the fragment's callback, so a fragment made again after a turn of the device still runs it.
 */
@InjectViewState
class OnBoardingPresenter(val callback: (() -> Unit)?) : BasePresenter<OnBoardingView>() {
    /**
     * Leaves this screen through the router's exit command.
     */
    fun closeOnBoarding() {
        router.exit()
    }
}
