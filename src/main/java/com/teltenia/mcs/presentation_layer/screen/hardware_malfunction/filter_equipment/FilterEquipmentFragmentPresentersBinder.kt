/*
 * Tells the MVP library how to supply FilterEquipmentFragment with its presenter.
 * getPresenterFields returns one PresenterField for the presenter field. The library asks that
 * entry for a new instance through providePresenter and then hands it to bind to store it.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FilterEquipmentFragment$$PresentersBinder` :
	PresenterBinder<com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment>() {

	override fun getPresenterFields(): List<PresenterField<com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment>> {
		val presenterFields =
			java.util.ArrayList<PresenterField<com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment>>(
				1
			)
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	/**
	 * The arguments are the field name, a null tag and the presenter class the library creates
	 * instances of.
	 */
	inner class presenterBinder :
		PresenterField<com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment>(
			"presenter",
			null,
			com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentPresenter::class.java,
		) {
		override fun bind(
			target: com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment,
			presenter: MvpPresenter<*>,
		) {
			// The cast throws ClassCastException if the library passes any other presenter type.
			target.presenter = presenter as com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentPresenter
		}

		override fun providePresenter(delegated: com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment.FilterEquipmentFragment): MvpPresenter<*> {
			// Delegates to the fragment, so FilterEquipmentFragment.providePresenter decides how
			// the presenter is built.
			return delegated.providePresenter()
		}
	}
}
