/*
 * Links the fragment's presenter field to the MVP library. It registers the field under the name
 * "presenter" and delegates construction to the fragment's providePresenter. It then casts the
 * instance it receives and assigns it back into that field.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

@Suppress("WARNINGS")
class `CreateEditDiscrepancyFragment$$PresentersBinder` : PresenterBinder<CreateEditDiscrepancyFragment>() {
  // presenter field
  inner class presenterBinder : PresenterField<CreateEditDiscrepancyFragment>("presenter", null, CreateEditDiscrepancyPresenter::class.java) {
    override fun bind(target: CreateEditDiscrepancyFragment, presenter: MvpPresenter<*>) {
      // The cast assumes the library passes back the presenter that providePresenter created for
      // this field.
      target.presenter = presenter as CreateEditDiscrepancyPresenter
    }

    override fun providePresenter(delegated: CreateEditDiscrepancyFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }

  override fun getPresenterFields(): List<PresenterField<CreateEditDiscrepancyFragment>> {
    // Lists exactly one presenter field, with a new binder instance for each call.
    return arrayListOf(presenterBinder())
  }
}
