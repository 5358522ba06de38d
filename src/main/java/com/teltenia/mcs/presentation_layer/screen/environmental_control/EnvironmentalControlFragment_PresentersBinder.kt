/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields reports one field; its
 * providePresenter builds a new EnvironmentalControlPresenter, and its bind casts the presenter
 * Moxy hands over and stores it in the lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EnvironmentalControlFragment$$PresentersBinder` : PresenterBinder<EnvironmentalControlFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<EnvironmentalControlFragment>> {
		val presenters = ArrayList<PresenterField<EnvironmentalControlFragment>>(1)
		
		presenters.add(presenterBinder())
		
		return presenters
	}
	
	/**
	 * The field is registered under the tag "presenter", and the lateinit property throws if it is
	 * read before bind has run.
	 */
	inner class presenterBinder : PresenterField<EnvironmentalControlFragment>(
		"presenter",
		null,
		EnvironmentalControlPresenter::class.java
	) {
		override fun bind(target: EnvironmentalControlFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as EnvironmentalControlPresenter
		}
		
		override fun providePresenter(delegated: EnvironmentalControlFragment): MvpPresenter<*> {
			return EnvironmentalControlPresenter()
		}
	}
}
