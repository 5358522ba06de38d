/*
 * Connects DocDetailFragment to the MVP library's presenter injection: it reports one presenter
 * field, through which the library writes a DocDetailPresenter into the fragment's presenter
 * property and gets new instances from the fragment's providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocDetailFragment$$PresentersBinder` : PresenterBinder<DocDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocDetailFragment>> {
        val presenterBinder: PresenterField<DocDetailFragment> = presenterBinder()
        val presenterFields = ArrayList<PresenterField<DocDetailFragment>>(1)
        presenterFields.add(presenterBinder)
        return presenterFields
    }

    inner class presenterBinder : PresenterField<DocDetailFragment>(
        "presenter", null, DocDetailPresenter::class.java
    ) {
        public override fun bind(delegated: DocDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            delegated.presenter = presenter as DocDetailPresenter
        }

        public override fun providePresenter(delegated: DocDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
