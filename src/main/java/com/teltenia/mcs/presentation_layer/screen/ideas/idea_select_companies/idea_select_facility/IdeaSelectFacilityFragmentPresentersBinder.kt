/*
 * Registers the facility fragment's presenter property with Moxy. Its single PresenterField asks
 * the fragment's providePresenter for a new presenter, and bind stores it in the fragment's
 * presenter property after casting.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeaSelectFacilityFragment$$PresentersBinder` : PresenterBinder<IdeaSelectFacilityFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<IdeaSelectFacilityFragment>> {
		val presenters = ArrayList<PresenterField<IdeaSelectFacilityFragment>>(1);
		presenters.add(presenterBinder())
		return presenters
	}

	/**
	 * The name "presenter" matches the property that bind assigns.
	 */
	inner class presenterBinder : PresenterField<IdeaSelectFacilityFragment>("presenter", null, IdeaSelectFacilityPresenter::class.java) {
		override fun bind(target: IdeaSelectFacilityFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as IdeaSelectFacilityPresenter
		}

		override fun providePresenter(delegated: IdeaSelectFacilityFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}

}
