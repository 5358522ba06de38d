/*
 * Tells Moxy which fragment property holds the presenter and how to fill it. getPresenterFields
 * returns one entry for that property. The entry's providePresenter defers to the fragment's own
 * providePresenter, and its bind casts the result and stores it in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_classificator

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeaSelectClassificatorFragment$$PresentersBinder` : PresenterBinder<IdeaSelectClassificatorFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<IdeaSelectClassificatorFragment>> {
		val presenters = ArrayList<PresenterField<IdeaSelectClassificatorFragment>>(1);
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder : PresenterField<IdeaSelectClassificatorFragment>("presenter", null, IdeaSelectClassificatorPresenter::class.java) {
		override fun bind(target: IdeaSelectClassificatorFragment, presenter: MvpPresenter<*>) {
			// The cast holds as long as the fragment's providePresenter returns this type.
			target.presenter = presenter as IdeaSelectClassificatorPresenter
		}

		override fun providePresenter(delegated: IdeaSelectClassificatorFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}

}
