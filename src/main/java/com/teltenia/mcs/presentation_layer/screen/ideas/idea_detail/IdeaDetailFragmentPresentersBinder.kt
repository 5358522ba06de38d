/*
 * Connects IdeaDetailFragment to the MVP library, which learns of one field named "presenter". The
 * field's binder gets a presenter from the fragment's providePresenter and later assigns one back
 * to the field.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeaDetailFragment$$PresentersBinder` : PresenterBinder<IdeaDetailFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<IdeaDetailFragment>> {
    val presenters = ArrayList<PresenterField<IdeaDetailFragment>>(1)
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder : PresenterField<IdeaDetailFragment>("presenter", null, IdeaDetailPresenter::class.java) {
    override fun bind(`object`: IdeaDetailFragment, presenter: MvpPresenter<*>) {
      // The cast throws if the library passes a presenter of any other type.
      `object`.presenter = presenter as IdeaDetailPresenter
    }

    override fun providePresenter(delegated: IdeaDetailFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
