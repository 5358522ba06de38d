/*
 * Supplies Moxy with the view state for HardwareMalfunctionPresenter; each getViewState call
 * returns a new, empty HardwareMalfunctionView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Class derived from ViewStateProvider.
 */
class `HardwareMalfunctionPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `HardwareMalfunctionView$$State`()
	}
}
