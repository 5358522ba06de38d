/*
 * Lets Moxy create and inject the fragment's presenter. It reports a single presenter field:
 * providePresenter delegates to the fragment's @ProvidePresenter method, and bind casts the
 * created presenter and assigns it to the fragment's lateinit presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PDFViewFragment$$PresentersBinder` : PresenterBinder<PDFViewFragment>() {
    override fun getPresenterFields(): List<PresenterField<PDFViewFragment>> {
        val list = ArrayList<PresenterField<PDFViewFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<PDFViewFragment>("presenter", null, PDFViewPresenter::class.java) {
        override fun bind(target: PDFViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PDFViewPresenter
        }

        override fun providePresenter(delegated: PDFViewFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
