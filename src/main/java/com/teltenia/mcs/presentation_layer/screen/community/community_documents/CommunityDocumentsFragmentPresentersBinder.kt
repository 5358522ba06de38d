/*
 * Connects CommunityDocumentsFragment to its presenter: it declares one presenter field, has the
 * fragment build the presenter and writes the result back into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityDocumentsFragment$$PresentersBinder` : PresenterBinder<CommunityDocumentsFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<CommunityDocumentsFragment>>(
        presenterBinder()
    )

    /**
     * Describes the field named "presenter" that holds a CommunityDocumentsPresenter.
     */
    inner class presenterBinder : PresenterField<CommunityDocumentsFragment>(
        "presenter",
        null,
        CommunityDocumentsPresenter::class.java
    ) {
        override fun bind(
            target: CommunityDocumentsFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as CommunityDocumentsPresenter
        }

        override fun providePresenter(delegated: CommunityDocumentsFragment): MvpPresenter<*> {
            // Delegates to the fragment's own factory, so the presenter receives the id, path and
            // document from the fragment arguments.
            return delegated.providePresenter()
        }
    }
}
