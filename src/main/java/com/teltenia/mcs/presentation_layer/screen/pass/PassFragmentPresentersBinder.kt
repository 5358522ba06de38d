/*
 * Connects PassFragment's presenter field to the MVP library. getPresenterFields returns a single
 * entry. Its providePresenter asks the fragment to build the PassPresenter, and its bind casts the
 * presenter and writes it into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.pass

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PassFragment$$PresentersBinder` : PresenterBinder<PassFragment>() {
  override fun `getPresenterFields`(): List<PresenterField<PassFragment>> {
          val presenters = ArrayList<PresenterField<PassFragment>>(1)
    presenters.add(presenterBinder())
          return presenters
  }

      inner class presenterBinder : PresenterField<PassFragment>("presenter", null, com.teltenia.mcs.presentation_layer.screen.pass.PassPresenter::class.java) {
    override fun bind(target: PassFragment, presenter: MvpPresenter<*>?) {
      target.presenter = presenter as com.teltenia.mcs.presentation_layer.screen.pass.PassPresenter
    }

    override fun providePresenter(delegated: PassFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
