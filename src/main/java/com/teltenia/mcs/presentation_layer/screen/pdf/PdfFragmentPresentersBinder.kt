/*
 * Lets Moxy fill PdfFragment's presenter field. The single entry in getPresenterFields creates the
 * presenter through the fragment's providePresenter, so the presenter gets the id and mime type
 * from the arguments, and bind assigns it.
 */
package com.teltenia.mcs.presentation_layer.screen.pdf

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PdfFragment$$PresentersBinder` : PresenterBinder<PdfFragment>() {

    inner class presenterBinder : PresenterField<PdfFragment>(
        "presenter", null,
        PdfPresenter::class.java
    ) {
        override fun bind(target: PdfFragment, presenter: MvpPresenter<*>) {
            // This entry's providePresenter only returns PdfPresenter instances, so the cast
            // holds.
            target.presenter = presenter as PdfPresenter
        }

        override fun providePresenter(delegated: PdfFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<PdfFragment>> {
        val binders = ArrayList<PresenterField<PdfFragment>>(1)
        binders.add(presenterBinder())
        return binders
    }

}
