/*
 * Binds the one presenter field of DocSearchFragment for Moxy. It reports a field named
 * "presenter", creates a new DocSearchPresenter when one is needed, and stores that instance in
 * the fragment's lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocSearchFragment$$PresentersBinder` : PresenterBinder<DocSearchFragment>() {
  override fun getPresenterFields(): List<PresenterField<DocSearchFragment>> {
    val list = ArrayList<PresenterField<DocSearchFragment>>(1)
    list.add(presenterBinder())
    return list
  }

  inner class presenterBinder : PresenterField<DocSearchFragment>(
      "presenter", null,
      DocSearchPresenter::class.java
  ) {
    override fun bind(target: DocSearchFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter only ever creates DocSearchPresenter.
      target.presenter = presenter as DocSearchPresenter
    }

    override fun providePresenter(delegated: DocSearchFragment): MvpPresenter<*> {
      return DocSearchPresenter()
    }
  }
}
