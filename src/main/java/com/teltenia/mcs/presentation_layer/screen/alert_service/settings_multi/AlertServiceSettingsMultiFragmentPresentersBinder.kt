/*
 * Lets the MVP library fill the fragment's presenter field. getPresenterFields returns one entry
 * for "presenter", whose providePresenter asks the fragment to build it, while bind stores the
 * result on the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `AlertServiceSettingsMultiFragment$$PresentersBinder` : PresenterBinder<AlertServiceSettingsMultiFragment>() {

	inner class presenterBinder : PresenterField<AlertServiceSettingsMultiFragment>("presenter", null,
		AlertServiceSettingsMultiPresenter::class.java) {
		override fun bind(target: AlertServiceSettingsMultiFragment?, presenter: MvpPresenter<*>?) {
			// Throws if the target is null or the presenter is of another type.
			target!!.presenter = presenter as AlertServiceSettingsMultiPresenter
		}

		public override fun providePresenter(delegated: AlertServiceSettingsMultiFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}

	override public fun getPresenterFields(): List<PresenterField<AlertServiceSettingsMultiFragment>> {
		val bindings = ArrayList<PresenterField<AlertServiceSettingsMultiFragment>>(1)
		bindings.add(presenterBinder())
		return bindings
	}
}
