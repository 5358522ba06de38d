package com.teltenia.mcs.presentation_layer.screen.on_boarding

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class OnBoardingPresenter : BasePresenter<OnBoardingView>() {
    /**
     * Leaves this screen through the router's exit command.
     */
    fun closeOnBoarding() {
        router.exit()
    }
}
