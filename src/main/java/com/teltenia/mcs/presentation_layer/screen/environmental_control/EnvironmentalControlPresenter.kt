/*
 * Drives the environmental-control hub. checkUserRole asks environmentControlManager for the
 * user's role through threadWrapper and tells the view whether to show the acts section. The four
 * click handlers push the matching discrepancy or act screen onto the router. The subscription
 * goes to addDisposable, and a curator id, when present, is saved in the background.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.ActsViewPagerFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit.CreateEditActFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.DiscrepanciesListFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit.CreateEditDiscrepancyFragment

@InjectViewState
class EnvironmentalControlPresenter :
		BaseFragmentPresenter<EnvironmentalControlView>() {

	/**
	 * Hands the write to runOnNewThread and returns without waiting for it.
	 */
	private fun saveInspectorsId(inspectorsId: Long) {
		runOnNewThread {
			environmentControlManager.saveInspectorsId(inspectorsId)
		}
	}

	fun checkUserRole() {
		viewState.setProgressVisibility(true)
		addDisposable(
				threadWrapper { environmentControlManager.checkMyRole() }
						.subscribe({
							viewState.setProgressVisibility(false)
							// A failed response or a missing isCurator flag both send false to the
							// view and save no id.
							if (it.isSuccessful.not() || it.value?.isCurator == null) {
								viewState.hideActsLayout(false)
								return@subscribe
							}

							// For example, a successful result with isCurator true and curator id
							// 42 sends true to the view and saves 42. The early return above has
							// already ruled out a null value or flag.
							viewState.hideActsLayout(it.value!!.isCurator!!)
							it.value!!.curatorData?.id?.run {
								saveInspectorsId(this)
							}
						},
								{
									viewState.setProgressVisibility(false)
									viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
									viewState.hideActsLayout(false)
								})
		)
	}


	fun onMyInconsistenciesButtonClick() {
		router.navigateTo(DiscrepanciesListFragment.getScreen())
	}

	fun onCreateInconsistencyButtonClick() {
		router.navigateTo(CreateEditDiscrepancyFragment.creationScreen)
	}

	fun onActsListButtonClick() {
		router.navigateTo(ActsViewPagerFragment.getScreen())
	}

	fun onActCreateButtonClick() {
		router.navigateTo(CreateEditActFragment.getCreationScreen())
	}
}
