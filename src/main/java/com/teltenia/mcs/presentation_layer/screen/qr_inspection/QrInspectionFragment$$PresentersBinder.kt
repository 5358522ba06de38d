/*
 * Registers the fragment's single presenter field with the arellomobile MVP library.
 * getPresenterFields returns a one-entry list whose presenterBinder builds the presenter through
 * the fragment's own providePresenter, and stores whatever instance the library hands back in
 * target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_inspection

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `QrInspectionFragment$$PresentersBinder` : PresenterBinder<QrInspectionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrInspectionFragment>> {
        val list: MutableList<PresenterField<QrInspectionFragment>> = ArrayList<PresenterField<QrInspectionFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<QrInspectionFragment>(
        "presenter",
        null,
        QrInspectionPresenter::class.java
    ) {
        override fun bind(target: QrInspectionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any presenter that is not a
            // QrInspectionPresenter.
            target.presenter = presenter as QrInspectionPresenter
        }

        override fun providePresenter(delegated: QrInspectionFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
