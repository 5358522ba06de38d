/*
 * Gives the MVP library a new FilterEquipmentView$$State on each call, to act as
 * FilterEquipmentPresenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterEquipmentPresenter$$ViewStateProvider` :
	ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `FilterEquipmentView$$State`()
	}
}
