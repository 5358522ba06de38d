/*
 * Gives Moxy the fragment's one presenter field: getPresenterFields returns a single
 * PresenterField named "presenter" for IdeasMyMainPresenter, whose providePresenter makes the
 * instance and whose bind stores it in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasMyMainFragment$$PresentersBinder` : PresenterBinder<IdeasMyMainFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<IdeasMyMainFragment>> {
		return arrayListOf<PresenterField<IdeasMyMainFragment>>(presenterBinder())
	}

	inner class presenterBinder : PresenterField<IdeasMyMainFragment>(
		"presenter",
		null,
		IdeasMyMainPresenter::class.java
	) {
		override fun bind(
			target: IdeasMyMainFragment,
			presenter: MvpPresenter<*>
		) {
			// The cast throws ClassCastException if Moxy passes a presenter of any other type.
			target.presenter = presenter as IdeasMyMainPresenter
		}

		override fun providePresenter(delegated: IdeasMyMainFragment): MvpPresenter<*> {
			// A new presenter is built on each call and is not shared through the fragment
			// argument.
			return IdeasMyMainPresenter()
		}

	}

}
