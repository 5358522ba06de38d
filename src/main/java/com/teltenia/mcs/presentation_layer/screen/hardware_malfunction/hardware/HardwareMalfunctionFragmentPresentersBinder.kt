/*
 * Lets Moxy manage the fragment's single presenter field. getPresenterFields returns one
 * PresenterField tagged "presenter" with no presenter id. Its providePresenter asks the fragment
 * to build the instance, and its bind writes that instance back into the fragment's lateinit
 * field.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Class derived from PresenterBinder.
 */
class `HardwareMalfunctionFragment$$PresentersBinder` : PresenterBinder<HardwareMalfunctionFragment>() {

	inner class presenterBinder : PresenterField<HardwareMalfunctionFragment>(
			"presenter",
			null,
			HardwareMalfunctionPresenter::class.java)
	{
		override fun bind(target: HardwareMalfunctionFragment, presenter: MvpPresenter<*>?) {
			// The cast fails on anything but a HardwareMalfunctionPresenter, null included.
			target.presenter = presenter as HardwareMalfunctionPresenter
		}

		override fun providePresenter(delegated: HardwareMalfunctionFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<HardwareMalfunctionFragment>> {
		return mutableListOf<PresenterField<HardwareMalfunctionFragment>>(
				presenterBinder()
		)
	}
}
