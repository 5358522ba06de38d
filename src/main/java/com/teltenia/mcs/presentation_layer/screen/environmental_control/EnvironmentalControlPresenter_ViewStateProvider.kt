/*
 * Gives Moxy the view state for the presenter: each call returns a new
 * `EnvironmentalControlView$$State` instance.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EnvironmentalControlPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `EnvironmentalControlView$$State`()
	}
}
