/*
 * Links MalfunctionRequestsFragment's presenter field to the MVP library. The library reads the
 * list of presenter fields, obtains the presenter through the fragment's providePresenter, then
 * calls bind to store it in the field.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MalfunctionRequestsFragment$$PresentersBinder` : PresenterBinder<MalfunctionRequestsFragment>() {
  override fun getPresenterFields(): List<PresenterField<MalfunctionRequestsFragment>> {
    val presenterBinders = ArrayList<PresenterField<MalfunctionRequestsFragment>>(1)
    presenterBinders.add(presenterBinder())
    return presenterBinders
  }

  /**
   * Describes the single field named presenter, with a null tag and MalfunctionRequestsPresenter
   * as its type.
   */
  inner class presenterBinder : PresenterField<MalfunctionRequestsFragment>(
      "presenter", null, MalfunctionRequestsPresenter::class.java
  ) {
    override fun bind(target: MalfunctionRequestsFragment, presenter: MvpPresenter<*>) {
      // The cast throws if a presenter of another type is supplied.
      target.presenter = presenter as MalfunctionRequestsPresenter
    }

    override fun providePresenter(delegated: MalfunctionRequestsFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
