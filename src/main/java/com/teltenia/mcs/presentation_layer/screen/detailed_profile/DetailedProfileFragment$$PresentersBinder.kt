/*
 * Creates and attaches the fragment's single presenter for the MVP library. getPresenterFields
 * returns one field descriptor. Its providePresenter asks the fragment to build the presenter, and
 * its bind stores that instance in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.detailed_profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DetailedProfileFragment$$PresentersBinder` : PresenterBinder<DetailedProfileFragment>() {
	override fun getPresenterFields():
		MutableList<PresenterField<DetailedProfileFragment>> {
		val presenters = ArrayList<PresenterField<DetailedProfileFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}
	/**
	 * Describes the property named "presenter" and declares DetailedProfilePresenter as its type.
	 * bind relies on that type when it casts.
	 */
	inner class presenterBinder : PresenterField<DetailedProfileFragment>(
		"presenter", null, DetailedProfilePresenter::class.java
	) {
		override fun bind(target: DetailedProfileFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as DetailedProfilePresenter
		}

		override fun providePresenter(delegated: DetailedProfileFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
