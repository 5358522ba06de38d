/*
 * Tells Moxy how to fill the fragment's presenter field. A single PresenterField names the
 * property "presenter", with no tag and the RejectDocViewerPresenter class. It builds the instance
 * through the fragment's providePresenter and binds it back by casting and assigning.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy resolves this binder by its class name
class `RejectDocViewerFragment$$PresentersBinder` : PresenterBinder<RejectDocViewerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RejectDocViewerFragment>> = mutableListOf<PresenterField<RejectDocViewerFragment>>().apply {
        this += object : PresenterField<RejectDocViewerFragment>(
            "presenter",
            null,
            RejectDocViewerPresenter::class.java,
        ) {
            override fun bind(
                target: RejectDocViewerFragment,
                presenter: MvpPresenter<*>
            ) {
                // The cast holds because the instance came from providePresenter below, and this
                // assignment is what initializes the lateinit field.
                target.presenter = presenter as RejectDocViewerPresenter
            }

            override fun providePresenter(delegated: RejectDocViewerFragment): MvpPresenter<*> {
                return delegated.providePresenter()
            }
        }
    }
}
